package com.dalbevan.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File

object FileUtils {

    /**
     * The file path behind a picked file's Uri. A content Uri whose provider names no readable
     * file (a download, a cloud document, any media file since Android 10) is copied into the
     * app's cache and that copy's path is given; null when the content can't be read.
     */
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
        if (!"content".equals(uri.scheme, ignoreCase = true)) return null
        // A provider path that exists but can't be read falls back to copying the content.
        return providerPath(context, uri)?.takeIf { File(it).canRead() } ?: copyToCache(context, uri)
    }

    private fun providerPath(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids read "type:rest", e.g. "primary:Download/a.pdf" or "image:1000"; limit
            // 2 keeps any later colons in the second part.
            val parts = DocumentsContract.getDocumentId(uri).split(":", limit = 2)
            if (parts.size < 2) return null
            // Only the primary external volume and media documents map to a path; anything else
            // gives null and is copied instead.
            return when (uri.authority) {
                "com.android.externalstorage.documents" ->
                    if ("primary".equals(parts[0], ignoreCase = true)) "${Environment.getExternalStorageDirectory()}/${parts[1]}" else null
                "com.android.providers.media.documents" ->
                    dataColumn(context, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, parts[1].toLong()))
                else -> null
            }
        }
        return dataColumn(context, uri)
    }

    private fun dataColumn(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            // The DATA column of the first row, or null when the query finds no row.
            if (it.moveToFirst()) it.getString(0) else null
        }

    // A new file for each pick: an ImageView given the same Uri again keeps its old picture.
    private fun copyToCache(context: Context, uri: Uri): String? {
        // A Uri the provider refuses to open gives null here instead of an exception.
        val input = runCatching { context.contentResolver.openInputStream(uri) }.getOrNull() ?: return null
        // Kept in the cache dir, so the system may delete old picks when space runs low.
        val file = File.createTempFile("picked", null, context.cacheDir)
        input.use { file.outputStream().use { output -> it.copyTo(output) } }
        return file.path
    }
}
