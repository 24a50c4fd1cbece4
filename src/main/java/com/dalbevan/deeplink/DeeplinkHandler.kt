/*
 * Receives OneSignal notification-open callbacks and routes the notification's additional data to
 * the handler for its "type" field. Each type handler reads its own keys from the same JSONObject
 * and starts a screen. Unknown types and malformed payloads are reported as non-fatal errors
 * instead of crashing.
 */
package com.dalbevan.deeplink

import com.dalbevan.errorReporting.ErrorReporter
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

private const val KEY_TYPE = "type"

class DeeplinkHandler @Inject constructor(
    private val videoDeeplinkHandler: VideoDeeplinkHandler,
    private val pdfDeeplinkHandler: PdfDeeplinkHandler,
    private val audioDeeplinkHandler: AudioDeeplinkHandler,
    private val homeDeeplinkHandler: HomeDeeplinkHandler,
    private val collectionDeeplinkHandler: CollectionDeeplinkHandler,
    private val errorReporter: ErrorReporter
) : OneSignal.NotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenResult) {
        // A notification without additional data is ignored silently.
        result.notification.payload.additionalData?.let { data ->
            try {
                // A missing or unrecognised type parses to null and falls to the else branch,
                // which reports the whole payload as text.
                when (DeeplinkType.parse(data.optString(KEY_TYPE))) {
                    DeeplinkType.VIDEO -> videoDeeplinkHandler.onVideoDeeplink(data)
                    DeeplinkType.PDF -> pdfDeeplinkHandler.onPdfDeeplink(data)
                    DeeplinkType.AUDIO -> audioDeeplinkHandler.onAudioDeeplink(data)
                    DeeplinkType.HOME -> homeDeeplinkHandler.onHomeDeeplink()
                    DeeplinkType.COLLECTION -> collectionDeeplinkHandler.onCollectionDeeplink(data)
                    else -> errorReporter.reportNonFatal(IllegalArgumentException(data.toString()))
                }
            } catch (exception: JSONException) {
                // Catches only the JSONException that the sub-handlers throw for missing keys;
                // other exceptions still propagate.
                errorReporter.reportNonFatal(exception)
            }
        }
    }
}
