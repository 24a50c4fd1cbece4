/*
 * Robolectric tests of two Settings rows, each reached through AccountSteps.settings with a stored
 * session: Account Info before and after a subscription is active, and Logout. Entitlements are
 * granted through the Purchases test hooks. billing() resets those hooks after each test, so a
 * grant can't carry into the next test.
 */
package com.dalbevan.account

import android.widget.TextView
import com.dalbevan.R
import com.dalbevan.account.AccountSteps.next
import com.dalbevan.account.AccountSteps.preferences
import com.dalbevan.account.AccountSteps.settings
import com.dalbevan.account.AccountSteps.tapRow
import com.dalbevan.activity.RegistrationActivity
import com.dalbevan.settings.account.AccountInfoActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.onesignal.OneSignal
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsAccountJobTest {

    @Before
    fun host() {
        Host.start()
    }

    @After
    fun billing() {
        Purchases.resetForTest()
    }

    @Test
    fun accountInfoShowsTheUserAndTheSubscriptionOnceOneIsActive() {
        val user = Accounts.storedSession().getJSONObject("user")
        val home = settings()

        tapRow(home, "Account Info")
        val unpaid = next(home, AccountInfoActivity::class.java)
        // The wait is on planType becoming non-empty, so the fields are read only after the screen
        // has filled it.
        Host.waitUntil { field(unpaid, R.id.planType).isNotEmpty() }
        assertEquals(user.getString("name"), field(unpaid, R.id.name))
        assertEquals(user.getString("email"), field(unpaid, R.id.email))
        // With no active entitlement, all three subscription fields must read Not Available.
        for (id in listOf(R.id.nextRenewalDate, R.id.daysUntilSubscriptionRenews, R.id.planType)) {
            assertEquals("Not Available", field(unpaid, id))
        }

        // The renewal is set 10 days and 1 hour ahead. The extra hour means time passing before
        // the screen computes the count can't take it below 10 whole days.
        val renewal = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(10) + TimeUnit.HOURS.toMillis(1))
        // Grants affirm_it_pro for the product pro.yearly, which must show as Yearly Plan. The row
        // is then tapped again so a new Account Info opens and reads the grant.
        Purchases.grantEntitlementForTest("affirm_it_pro", "pro.yearly", renewal)
        tapRow(home, "Account Info")
        val paid = next(home, AccountInfoActivity::class.java)
        Host.waitUntil { field(paid, R.id.planType).isNotEmpty() }
        // The expected date uses the pattern dd MMMM yyyy in the default locale.
        assertEquals(SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(renewal), field(paid, R.id.nextRenewalDate))
        assertEquals("10 Days", field(paid, R.id.daysUntilSubscriptionRenews))
        assertEquals("Yearly Plan", field(paid, R.id.planType))
    }

    @Test
    fun logOutClearsTheTokenAndThePushUserAndOpensRegistration() {
        val user = Accounts.storedSession().getJSONObject("user")
        val home = settings()
        // Before Logout, the OneSignal external user id is the user's _id, so the null that
        // follows shows that Logout cleared it.
        assertEquals(user.getString("_id"), OneSignal.externalUserId)

        tapRow(home, "Logout")

        next(home, RegistrationActivity::class.java)
        // The token is left as an empty string rather than removed, and Home must be finishing
        // once Registration starts.
        assertEquals("", preferences.getString("ACCESS_TOKEN"))
        assertTrue(home.isFinishing)
        assertNull(OneSignal.externalUserId)
    }

    /**
     * Reads the text of the TextView with this id as a String.
     */
    private fun field(activity: AccountInfoActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()
}
