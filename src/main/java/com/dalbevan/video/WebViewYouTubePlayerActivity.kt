/*
 * Plays a YouTube link full screen inside a WebView. The link arrives as an intent extra, and the
 * injected extractor turns it into a map of stream files. The best available stream URL is then
 * loaded into the WebView. onCreate and onNewIntent both call parseYouTubeUrlFromIntent, which
 * leads to extractYoutubeVideo, then playBestVideo, then playYouTubeVideo, with videoUrl holding
 * the chosen stream between the last two. A missing link, a failed lookup or a missing stream
 * shows a toast and closes the screen.
 */
package com.dalbevan.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import at.huber.youtubeExtractor.YtFile

import com.dalbevan.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class WebViewYouTubePlayerActivity : Hilt_WebViewYouTubePlayerActivity() {

    @Inject
    lateinit var youTubeVideoExtractor: YouTubeVideoExtractor

    /**
     * Stream URL chosen by playBestVideo; it stays null until a lookup succeeds, so
     * playYouTubeVideo loads nothing before then.
     */
    private var videoUrl: String? = null

    companion object {
        fun startFrom(context: Context,
                   youtubeUrl: String) {
            val intent = Intent(context, WebViewYouTubePlayerActivity::class.java)
            // NEW_TASK lets a non-Activity context start this screen; REORDER_TO_FRONT brings a
            // running instance forward, so the new link reaches onNewIntent.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(YOUTUBE_VIDEO_URL_KEY, youtubeUrl)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_you_tube_player)
        val webView = findViewById<WebView>(R.id.webView)

        webView.webViewClient = object : WebViewClient() {
            // Keeps every navigation inside this WebView by loading the URL here and returning
            // true; a request without a URL falls back to the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.let {
                    findViewById<WebView>(R.id.webView)?.loadUrl(it.toString())
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        parseYouTubeUrlFromIntent()
    }

    /**
     * startFrom brings a running screen forward; another link asked for then loads its stream,
     * while the same link keeps the page shown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Equal extras, including both missing, leave the current page as it is; only a different
        // link replaces the stored intent and starts a new lookup.
        if (intent.getStringExtra(YOUTUBE_VIDEO_URL_KEY) == this.intent.getStringExtra(YOUTUBE_VIDEO_URL_KEY)) return
        setIntent(intent)
        parseYouTubeUrlFromIntent()
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on each resume so the screen is full screen again after the user comes back
        // to it.
        hideSystemUi()
    }

    private fun parseYouTubeUrlFromIntent() {
        intent.getStringExtra(YOUTUBE_VIDEO_URL_KEY)?.let { youtubeUrl ->
                extractYoutubeVideo(youtubeUrl)
        } ?: run {
            finishWithError("Invalid movie link")
        }
    }

    private fun extractYoutubeVideo(youtubeUrl: String) {
        // The result arrives later through the callback, and null files means the lookup failed.
        youTubeVideoExtractor.extractVideoUrls(youtubeUrl) { files, _ ->
            if (files == null) {
                finishWithError("Couldn't find the video")
            } else {
                playBestVideo(files)
            }
        }
    }

    private fun finishWithError(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun playBestVideo(files: SparseArray<YtFile>) {
        val hd720 = files[ITAG_NON_DASH_VIDEO_H264_720P]?.url
        val sd360 = files[ITAG_NON_DASH_VIDEO_H264_360P]?.url
        // Prefers the 720p key and falls back to 360p: with only key 18 present, hd720 is null and
        // sd360 is used; with neither key present, the screen closes.
        val best = hd720 ?: sd360
        if (best == null) {
            finishWithError("Couldn't play the video")
        } else {
            videoUrl = best
            playYouTubeVideo()
        }
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        findViewById<WebView>(R.id.webView).systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    private fun playYouTubeVideo() {
        videoUrl?.let {
            findViewById<WebView>(R.id.webView).loadUrl(it)
        }
    }
}

private const val YOUTUBE_VIDEO_URL_KEY = "YOUTUBE_VIDEO_URL_KEY"
private const val ITAG_NON_DASH_VIDEO_H264_720P = 22
private const val ITAG_NON_DASH_VIDEO_H264_360P = 18
