/*
 * Turns a PDF deeplink payload into a launch of the PDF reader screen, using the URL and title
 * taken from the JSON.
 */
package com.dalbevan.deeplink

import android.content.Context
import com.dalbevan.pdf.PdfReaderActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * The PDF URL is read from the generic "value" field.
 */
private const val KEY_URL = "value"

private const val KEY_TITLE = "title"

class PdfDeeplinkHandler @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * A missing "value" or "title" throws JSONException, and no screen opens.
     */
    @Throws(JSONException::class)
    fun onPdfDeeplink(data: JSONObject) {
        val pdfUrl = data.getString(KEY_URL)
        val screenTitle = data.getString(KEY_TITLE)
        openPdfReaderActivity(pdfUrl, screenTitle)
    }

    private fun openPdfReaderActivity(pdfUrl: String, screenTitle: String) {
        PdfReaderActivity.startFrom(context, pdfUrl, screenTitle)
    }
}
