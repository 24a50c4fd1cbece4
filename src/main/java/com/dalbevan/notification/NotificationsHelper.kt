/*
 * Checks whether the app may post notifications and, when it may not, offers a dialog that sends
 * the user to the app's notification settings. The settings intent is chosen by API level: Oreo
 * and newer use the platform constants, while older versions use a raw action string with package
 * and uid extras. The dialog's Cancel button only dismisses it.
 */
package com.dalbevan.notification

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

class NotificationsHelper @Inject constructor(
    private val notificationManagerCompat: NotificationManagerCompat
) {

    fun areNotificationsEnabled(): Boolean {
        return notificationManagerCompat.areNotificationsEnabled()
    }

    fun showNotificationsRequiredPopup(context: Context) {
        AlertDialog.Builder(context)
            .setMessage("It seems like you have disabled push notifications. In order to set a reminder, please allow push notifications from Affirm It")
            .setPositiveButton("Go To Settings") { dialog, _ ->
                context.startActivity(getSystemSettingsIntent(context))
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun getSystemSettingsIntent(context: Context): Intent {
        // Settings.ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist only from API 26,
        // so older devices take the literal-string branch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            buildIntentOnAtLeastOreo(context)
        } else {
            buildIntentOnBelowOreo(context)
        }
    }

    private fun buildIntentOnAtLeastOreo(context: Context): Intent {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        return intent
    }

    private fun buildIntentOnBelowOreo(context: Context): Intent {
        val intent = Intent()
        // Same action written as a literal, because the constant cannot be referenced below API
        // 26.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
        return intent
    }
}
