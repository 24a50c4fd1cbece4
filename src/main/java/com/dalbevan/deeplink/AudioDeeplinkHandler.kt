/*
 * Turns an audio deeplink payload into a launch of the audio player screen, passing the URL and
 * title read from the JSON along with the application context.
 */
package com.dalbevan.deeplink

import android.content.Context
import com.dalbevan.audio.AudioPlayerActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * The audio URL is stored under the payload's generic "value" field.
 */
private const val KEY_URL = "value"
private const val KEY_TITLE = "title"

class AudioDeeplinkHandler @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * getString throws JSONException if either key is missing, so nothing opens and the caller
     * reports it.
     */
    @Throws(JSONException::class)
    fun onAudioDeeplink(data: JSONObject) {
        val audioUrl = data.getString(KEY_URL)
        val screenTitle = data.getString(KEY_TITLE)
        openAudioPlayerActivity(audioUrl, screenTitle)
    }

    private fun openAudioPlayerActivity(audioUrl: String, screenTitle: String) {
        AudioPlayerActivity.startFrom(context, audioUrl, screenTitle)
    }
}
