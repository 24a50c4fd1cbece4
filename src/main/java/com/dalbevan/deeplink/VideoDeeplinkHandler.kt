/*
 * Opens the WebView-based YouTube player for a video deeplink, taking the video URL from the
 * payload's "value" field.
 */
package com.dalbevan.deeplink

import android.content.Context
import com.dalbevan.video.WebViewYouTubePlayerActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

private const val KEY_URL = "value"

class VideoDeeplinkHandler @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Only "value" is read. If it is missing, getString throws JSONException to DeeplinkHandler,
     * which reports it.
     */
    @Throws(JSONException::class)
    fun onVideoDeeplink(data: JSONObject) {
        val youtubeUrl = data.getString(KEY_URL)
        openVideoPlayerActivity(youtubeUrl)
    }

    private fun openVideoPlayerActivity(youtubeUrl: String) {
        WebViewYouTubePlayerActivity.startFrom(context, youtubeUrl)
    }
}
