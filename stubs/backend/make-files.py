#!/usr/bin/env python3
"""Writes the placeholder files the backend stand-in serves under /files/: solid-colour PNGs for photos and
thumbnails, a one-page PDF, a second of silent WAV and a two-frame uncompressed AVI. Run from anywhere."""
import os, struct, zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "files")


def write(name, data):
    with open(os.path.join(OUT, name), "wb") as f:
        f.write(data)


def png(rgb, size=32):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    row = b"\x00" + bytes(rgb) * size
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * size)) + chunk(b"IEND", b""))


def pdf(text):
    objects = [b"<< /Type /Catalog /Pages 2 0 R >>",
               b"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
               b"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R"
               b" /Resources << /Font << /F1 5 0 R >> >> >>",
               None,
               b"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"]
    stream = b"BT /F1 18 Tf 40 100 Td (" + text.encode() + b") Tj ET"
    objects[3] = b"<< /Length %d >>\nstream\n" % len(stream) + stream + b"\nendstream"
    out, offsets = b"%PDF-1.4\n", []
    for i, body in enumerate(objects, 1):
        offsets.append(len(out))
        out += b"%d 0 obj\n" % i + body + b"\nendobj\n"
    xref = len(out)
    out += b"xref\n0 %d\n0000000000 65535 f \n" % (len(objects) + 1)
    out += b"".join(b"%010d 00000 n \n" % o for o in offsets)
    out += b"trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objects) + 1, xref)
    return out


def wav(seconds=1, rate=8000):
    data = b"\x80" * (rate * seconds)  # 8-bit unsigned mono: 128 is silence
    fmt = struct.pack("<HHIIHH", 1, 1, rate, rate, 1, 8)
    return b"RIFF" + struct.pack("<I", 4 + 8 + len(fmt) + 8 + len(data)) + b"WAVE" \
        + b"fmt " + struct.pack("<I", len(fmt)) + fmt + b"data" + struct.pack("<I", len(data)) + data


def avi(rgb, frames=2, w=16, h=16):
    def chunk(fourcc, data):
        return fourcc + struct.pack("<I", len(data)) + data + (b"\x00" if len(data) % 2 else b"")

    def lst(kind, data):
        return chunk(b"LIST", kind + data)
    frame = bytes((rgb[2], rgb[1], rgb[0])) * (w * h)  # bottom-up BGR rows, 48 bytes each (already 4-aligned)
    avih = struct.pack("<IIIIIIIIII16x", 1000000, len(frame), 0, 0x10, frames, 0, 1, len(frame), w, h)
    strh = b"vids" + b"DIB " + struct.pack("<IHHIIIIIIIIhhhh", 0, 0, 0, 0, 1, 1, 0, frames, len(frame),
                                           0xffffffff, 0, 0, 0, w, h)
    strf = struct.pack("<IiiHHIIiiII", 40, w, h, 1, 24, 0, len(frame), 0, 0, 0, 0)
    hdrl = lst(b"hdrl", chunk(b"avih", avih) + lst(b"strl", chunk(b"strh", strh) + chunk(b"strf", strf)))
    movi = lst(b"movi", b"".join(chunk(b"00db", frame) for _ in range(frames)))
    idx = b"".join(b"00db" + struct.pack("<III", 0x10, 4 + i * (8 + len(frame)), len(frame)) for i in range(frames))
    body = b"AVI " + hdrl + movi + chunk(b"idx1", idx)
    return b"RIFF" + struct.pack("<I", len(body)) + body


os.makedirs(OUT, exist_ok=True)
photos = {"photo-1": (32, 96, 96), "photo-2": (64, 56, 120), "photo-3": (112, 48, 80),
          "photo-4": (48, 64, 80), "photo-5": (88, 96, 40), "photo-6": (128, 64, 40)}
for name, rgb in photos.items():
    write(name + ".png", png(rgb))
write("thumb-pdf.png", png((150, 40, 40)))
write("thumb-audio.png", png((40, 120, 60)))
write("thumb-video.png", png((40, 70, 150)))
write("placeholder.pdf", pdf("Placeholder PDF"))
write("silence.wav", wav())
write("placeholder.avi", avi((40, 70, 150)))
