package com.dalbevan.collections

import android.graphics.ImageDecoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InputStream

/**
 * Stands in for the platform's native decoding of an image from a file descriptor, which
 * ImageView.setImageURI uses for file: and content: Uris and which Robolectric's legacy graphics
 * lack on SDK 35: it hands the descriptor on as a stream, which Robolectric decodes.
 */
@Implements(value = ImageDecoder::class, isInAndroidSdk = false, minSdk = 28)
class FdImageDecoder : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, source: ImageDecoder.Source): ImageDecoder =
            ReflectionHelpers.callStaticMethod(
                ImageDecoder::class.java, "nCreate", from(InputStream::class.java, FileInputStream(fd)),
                from(ByteArray::class.java, ByteArray(16 * 1024)), from(Boolean::class.javaPrimitiveType, preferAnimation),
                from(ImageDecoder.Source::class.java, source)
            )
    }
}
