package com.dalbevan.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object FileUtils {

    /**
     * The file path behind a picked file's Uri, or null when it has none (for example a document
     * that only a cloud provider holds).
     */
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val parts = DocumentsContract.getDocumentId(uri).split(":", limit = 2)
            if (parts.size < 2) return null
            return when (uri.authority) {
                "com.android.externalstorage.documents" ->
                    if ("primary".equals(parts[0], ignoreCase = true)) "${Environment.getExternalStorageDirectory()}/${parts[1]}" else null
                "com.android.providers.media.documents" ->
                    dataColumn(context, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, parts[1].toLong()))
                else -> null
            }
        }
        return if ("content".equals(uri.scheme, ignoreCase = true)) dataColumn(context, uri) else null
    }

    private fun dataColumn(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
}
