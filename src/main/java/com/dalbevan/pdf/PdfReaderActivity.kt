/*
 * Shows a PDF from a URL inside a WebView by loading it through the Google Docs embedded viewer,
 * with a title and a back button. startFrom packs the URL and title into the intent; onCreate
 * inflates the layout, wires the back button, then reads the title and the URL. A missing URL
 * shows a toast and closes the screen. Otherwise a progress bar shows until the page starts, and a
 * page that finishes without starting is loaded again.
 */
package com.dalbevan.pdf

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dalbevan.R
import com.dalbevan.utils.Logger
import com.dalbevan.widget.CustomTextViewBold
import com.dalbevan.widget.CustomTextViewMedium
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import javax.inject.Inject

private const val PDF_URL_KEY = "PDF_URL_KEY"
private const val TITLE_KEY = "TITLE_KEY"

@AndroidEntryPoint
class PdfReaderActivity : Hilt_PdfReaderActivity() {

    @Inject
    lateinit var logger: Logger

    companion object {
        /**
         * NEW_TASK lets this start from a non-activity context; REORDER_TO_FRONT brings an
         * existing instance forward instead of stacking another.
         */
        fun startFrom(context: Context, pdfUrl: String, title: String) {
            Intent(context, PdfReaderActivity::class.java)
                .apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    putExtra(PDF_URL_KEY, pdfUrl)
                    putExtra(TITLE_KEY, title)
                }
                .let(context::startActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the view lookups in the two calls below.
        setContentView(R.layout.activity_pdf_reader)
        initInteractions()
        parseArguments()
    }

    private fun initInteractions() {
        findViewById<CustomTextViewMedium>(R.id.backButton)
            .setOnClickListener {
                finish()
            }
    }

    private fun parseArguments() {
        parseTitleFromIntent()
        parsePdfUrlFromIntent()
    }

    private fun parseTitleFromIntent() {
        intent.getStringExtra(TITLE_KEY)
            ?.let { title ->
                findViewById<CustomTextViewBold>(R.id.titleTextView)
                    .text = title
            }
    }

    /**
     * openPdf returns Unit, never null, so finishWithError runs only when the URL extra is
     * missing.
     */
    private fun parsePdfUrlFromIntent() {
        intent
            .getStringExtra(PDF_URL_KEY)
            ?.let(::openPdf)
            ?: finishWithError("Invalid pdf url")
    }

    private fun openPdf(pdfUrl: String) {
        findViewById<ProgressBar>(R.id.progressBar)
            .apply {
                visibility = View.VISIBLE
            }

        findViewById<WebView>(R.id.webView)
            .settings.apply {
                javaScriptEnabled = true
                setSupportZoom(true)
            }

        // Each openPdf call installs a new client, so pageStartedCalled starts false for every
        // load attempt.
        findViewById<WebView>(R.id.webView).webViewClient =
            object : WebViewClient() {
                var pageStartedCalled: Boolean = false

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Hides the spinner as soon as the page starts rendering, not when it
                    // finishes.
                    findViewById<ProgressBar>(R.id.progressBar)
                        .apply {
                            visibility = View.GONE
                        }
                    pageStartedCalled = true
                    logger.log("onPageStarted, url: $url")
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    if (pageStartedCalled)
                        logger.log("onPageFinished, url: $url, pageStartedCalled: true")
                    else  {
                        // The page finished without ever starting, so load the PDF again
                        openPdf(pdfUrl)
                        logger.log("onPageFinished, url: $url, pageStartedCalled: false")
                    }
                }
            }

        findViewById<WebView>(R.id.webView)
            .loadUrl(buildUrl(pdfUrl))
    }

    /**
     * Encodes the URL as a query value, so its slashes and spaces don't break the viewer URL; for
     * example, a/b c.pdf becomes a%2Fb+c.pdf.
     */
    private fun buildUrl(pdfUrl: String): String = "https://docs.google.com/gview?embedded=true&url=${URLEncoder.encode(pdfUrl, Charsets.UTF_8.name())}"

    /**
     * The toast is shown before finish and outlives the activity.
     */
    private fun finishWithError(message: String) {
        Toast
            .makeText(this, message, Toast.LENGTH_SHORT)
            .show()
        finish()
    }

}
