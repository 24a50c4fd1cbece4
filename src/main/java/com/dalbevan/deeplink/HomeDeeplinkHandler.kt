/*
 * Brings HomeActivity to the front for a home deeplink, tagging the intent with the HOME type and
 * nothing else.
 */
package com.dalbevan.deeplink

import android.content.Context
import android.content.Intent
import com.dalbevan.activity.HomeActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class HomeDeeplinkHandler @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun onHomeDeeplink() {
        // NEW_TASK is needed when starting from an application context, and REORDER_TO_FRONT
        // reuses a running HomeActivity.
        val intent = Intent(context, HomeActivity::class.java)
            .setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
            .putExtra("DEEPLINK_TYPE", DeeplinkType.HOME)

        context.startActivity(intent)

    }
}
