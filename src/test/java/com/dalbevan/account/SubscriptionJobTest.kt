/*
 * Robolectric tests of the paywall: a refused purchase, restoring purchases, and Back from each
 * way in. Entitlements are granted through the Purchases test hooks, and billing() resets them
 * after each test. A paywall reached from Splash carries page=login and one reached from Settings
 * carries page=setting, and this decides what Back does.
 */
package com.dalbevan.account

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dalbevan.account.AccountSteps.next
import com.dalbevan.account.AccountSteps.paywall
import com.dalbevan.account.AccountSteps.preferences
import com.dalbevan.account.AccountSteps.settings
import com.dalbevan.account.AccountSteps.shows
import com.dalbevan.account.AccountSteps.started
import com.dalbevan.account.AccountSteps.tapRow
import com.dalbevan.account.AccountSteps.waitFor
import com.dalbevan.activity.ChooseSubscriptionActivity
import com.dalbevan.activity.HomeActivity
import com.dalbevan.activity.RegistrationActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen
import com.revenuecat.purchases.Purchases
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class SubscriptionJobTest {

    @Before
    fun host() {
        Host.start()
    }

    @After
    fun billing() {
        Purchases.resetForTest()
    }

    @Test
    fun aRefusedPurchaseKeepsTheUserAndBackFromLogInOpensRegistration() {
        val paywall = paywall()
        // Plans and prices are checked against the text on screen: Yearly and $39.99 must both be
        // shown.
        assertTrue(shows(paywall, "Yearly") && shows(paywall, "$39.99"))

        tapRow(paywall, "Monthly")
        // Tapping a plan opens a confirmation AlertDialog, and its positive button goes ahead with
        // the purchase.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to purchase this subscription ?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Host.runFor(300) runs before the checks. With no entitlement granted, nothing starts and
        // the paywall stays open.
        Host.runFor(300)
        assertNull(shadowOf(paywall).nextStartedActivity)
        assertFalse(paywall.isFinishing)

        Screen.text(paywall, "Back").performClick()
        // Back from a page=login paywall empties the token before Registration opens.
        assertEquals("", preferences.getString("ACCESS_TOKEN"))
        next(paywall, RegistrationActivity::class.java)
    }

    @Test
    fun restoreKeepsThePaywallWhileUnpaidAndOpensHomeOnceAnEntitlementComesBack() {
        val paywall = paywall()

        // The first restore happens with no entitlement, so nothing must open.
        restore(paywall)
        Host.runFor(300)
        assertNull(shadowOf(paywall).nextStartedActivity)
        assertFalse(paywall.isFinishing)

        // After pro.monthly is granted under affirm_it_pro, a second restore must open Home and
        // finish the paywall.
        Purchases.grantEntitlementForTest("affirm_it_pro", "pro.monthly", null)
        restore(paywall)
        assertEquals(HomeActivity::class.java.name, started(paywall).component!!.className)
        assertTrue(paywall.isFinishing)
    }

    /**
     * Taps Restore subscription, then confirms the dialog that follows with its positive button.
     */
    private fun restore(paywall: ChooseSubscriptionActivity) {
        Screen.text(paywall, "Restore subscription").performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun manageSubscriptionFromSettingsOnlyFinishesOnBack() {
        // The token is kept so it can be compared after Back.
        val token = Accounts.storedSession().getString("token")
        val home = settings()

        tapRow(home, "Manage Subscription")
        val paywall = next(home, ChooseSubscriptionActivity::class.java)
        waitFor(paywall, "Monthly")
        Screen.text(paywall, "Back").performClick()

        // From Settings, Back only finishes the paywall: no screen starts and the token is
        // unchanged.
        assertEquals("setting", paywall.intent.getStringExtra("page"))
        assertTrue(paywall.isFinishing)
        assertNull(shadowOf(paywall).nextStartedActivity)
        assertEquals(token, preferences.getString("ACCESS_TOKEN"))
    }
}
