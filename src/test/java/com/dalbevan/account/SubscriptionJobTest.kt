package com.dalbevan.account

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dalbevan.account.AccountSteps.next
import com.dalbevan.account.AccountSteps.paywall
import com.dalbevan.account.AccountSteps.preferences
import com.dalbevan.account.AccountSteps.settings
import com.dalbevan.account.AccountSteps.shows
import com.dalbevan.account.AccountSteps.tapRow
import com.dalbevan.account.AccountSteps.waitFor
import com.dalbevan.activity.ChooseSubscriptionActivity
import com.dalbevan.activity.RegistrationActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SubscriptionJobTest {

    @Before
    fun host() {
        Host.start()
    }

    @Test
    fun aRefusedPurchaseKeepsTheUserAndBackFromLogInOpensRegistration() {
        val paywall = paywall()
        assertTrue(shows(paywall, "Yearly") && shows(paywall, "$39.99"))

        tapRow(paywall, "Monthly")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to purchase this subscription ?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.runFor(300)
        assertNull(shadowOf(paywall).nextStartedActivity)
        assertFalse(paywall.isFinishing)

        Screen.text(paywall, "Back").performClick()
        assertEquals("", preferences.getString("ACCESS_TOKEN"))
        next(paywall, RegistrationActivity::class.java)
    }

    @Test
    fun restoreFindsNothingWhileUnpaid() {
        val paywall = paywall()

        Screen.text(paywall, "Restore subscription").performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.runFor(300)

        val reported = ShadowLog.getLogsForTag("FirebaseCrashlytics").mapNotNull { it.throwable?.message }
        assertTrue(reported.contains("Restored Purchases without handling result? PurchaserInfo(entitlements=[])"))
        assertNull(shadowOf(paywall).nextStartedActivity)
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun manageSubscriptionFromSettingsOnlyFinishesOnBack() {
        val token = Accounts.storedSession().getString("token")
        val home = settings()

        tapRow(home, "Manage Subscription")
        val paywall = next(home, ChooseSubscriptionActivity::class.java)
        waitFor(paywall, "Monthly")
        Screen.text(paywall, "Back").performClick()

        assertEquals("setting", paywall.intent.getStringExtra("page"))
        assertTrue(paywall.isFinishing)
        assertNull(shadowOf(paywall).nextStartedActivity)
        assertEquals(token, preferences.getString("ACCESS_TOKEN"))
    }
}
