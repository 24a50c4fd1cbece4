/*
 * Sets up OneSignal push so that opened notifications go to the deeplink handler, and ties or
 * unties the device to a user ID on login and logout.
 */
package com.dalbevan.notification

import android.content.Context
import com.dalbevan.deeplink.DeeplinkHandler
import com.onesignal.OneSignal
import javax.inject.Inject

class OneSignalFacade @Inject constructor(private val deeplinkHandler: DeeplinkHandler){
    /**
     * Notifications still appear in the tray while the app is in front.
     */
    fun init(context: Context) {
        OneSignal.startInit(context)
            .setNotificationOpenedHandler(deeplinkHandler)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()
    }

    fun register(userId: String) {
        OneSignal.setExternalUserId(userId)
    }

    fun logout() {
        OneSignal.removeExternalUserId()
    }
}
