// Stand-in for the OneSignal push SDK (com.onesignal, 3.x builder API). No push service is reached:
// it keeps the opened-handler that init registers and the external user id, and openNotification
// plays the push service's side of a user opening a notification.
package com.onesignal

import android.content.Context
import org.json.JSONObject

object OneSignal {

    private var notificationOpenedHandler: NotificationOpenedHandler? = null

    private var userId: String? = null

    /** The id given to setExternalUserId, or null after removeExternalUserId. */
    @JvmStatic
    val externalUserId: String?
        get() = userId

    @JvmStatic
    fun startInit(context: Context) = Builder()

    @JvmStatic
    fun setExternalUserId(externalId: String) {
        userId = externalId
    }

    @JvmStatic
    fun removeExternalUserId() {
        userId = null
    }

    /** A notification carrying [additionalData] is opened: the handler init registered gets it. */
    @JvmStatic
    fun openNotification(additionalData: JSONObject?) {
        notificationOpenedHandler?.notificationOpened(
            OSNotificationOpenResult(OSNotification(OSNotificationPayload(additionalData)))
        )
    }

    class Builder internal constructor() {
        private var openedHandler: NotificationOpenedHandler? = null

        fun setNotificationOpenedHandler(handler: NotificationOpenedHandler): Builder {
            openedHandler = handler
            return this
        }

        /**
         * Both options are ignored here; the SDK applies them after init.
         */
        fun inFocusDisplaying(displayOption: OSInFocusDisplayOption): Builder = this

        fun unsubscribeWhenNotificationsAreDisabled(set: Boolean): Builder = this

        fun init() {
            notificationOpenedHandler = openedHandler
        }
    }

    enum class OSInFocusDisplayOption { Notification }

    interface NotificationOpenedHandler {
        fun notificationOpened(result: OSNotificationOpenResult)
    }
}

class OSNotificationOpenResult internal constructor(@JvmField val notification: OSNotification)

class OSNotification internal constructor(@JvmField val payload: OSNotificationPayload)

class OSNotificationPayload internal constructor(@JvmField val additionalData: JSONObject?)
