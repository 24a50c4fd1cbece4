/*
 * Opens HomeActivity on a given collection, reading the collection id, screen title and header
 * image URL from the deeplink JSON and passing them as intent extras.
 */
package com.dalbevan.deeplink

import android.content.Context
import android.content.Intent
import com.dalbevan.activity.HomeActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

private const val KEY_ID = "value"

private const val KEY_TITLE = "title"

private const val KEY_IMAGE_URL = "imageUrl"

class CollectionDeeplinkHandler @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * All three keys are required; a missing one throws JSONException before any activity starts.
     */
    @Throws(JSONException::class)
    fun onCollectionDeeplink(data: JSONObject) {
        val collectionId = data.getString(KEY_ID)
        val screenTitle = data.getString(KEY_TITLE)
        val imageUrl = data.getString(KEY_IMAGE_URL)
        openCollection(collectionId, screenTitle, imageUrl)
    }

    private fun openCollection(collectionId: String, screenTitle: String, imageUrl: String) {
        // NEW_TASK is required because the context is the application context, not an activity.
        // REORDER_TO_FRONT brings an existing HomeActivity forward instead of stacking a new one.
        // The extra names are literal strings, so a rename here must be matched wherever they are
        // read.
        val intent = Intent(context, HomeActivity::class.java)
            .setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
            .putExtra("DEEPLINK_TYPE", DeeplinkType.COLLECTION)
            .putExtra("COLLECTION_ID_KEY", collectionId)
            .putExtra("TITLE_KEY", screenTitle)
            .putExtra("HEADER_IMAGE_URL_KEY", imageUrl)

        context.startActivity(intent)
    }
}
