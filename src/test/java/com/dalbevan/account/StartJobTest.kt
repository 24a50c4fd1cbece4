/*
 * Robolectric tests of what the splash screen does with the stored session at start. A valid token
 * must load the user and open the paywall. With no token, only the start button opens
 * registration. A token the server refuses must show its error as a toast.
 */
package com.dalbevan.account

import android.content.Intent
import com.dalbevan.activity.ChooseSubscriptionActivity
import com.dalbevan.activity.RegistrationActivity
import com.dalbevan.activity.SplashActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen
import com.dalbevan.utils.SharedPreferencesWrapper
import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartJobTest {

    @Before
    fun host() {
        Host.start()
    }

    @Test
    fun storedSessionLoadsTheUserAndOpensThePaywall() {
        val session = Accounts.storedSession()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // started is captured inside the wait, because nextStartedActivity takes the intent off
        // Robolectric's queue and a second read would return null.
        Host.waitUntil { shadowOf(splash).nextStartedActivity?.also { started = it } != null }

        assertEquals(ChooseSubscriptionActivity::class.java.name, started.component!!.className)
        assertEquals("login", started.getStringExtra("page"))
        // The USER the splash stored must match the session's user, and the push external id must
        // be that same _id.
        val stored = JSONObject(SharedPreferencesWrapper(RuntimeEnvironment.getApplication()).getString("USER")!!)
        assertEquals(session.getJSONObject("user").getString("_id"), stored.getString("_id"))
        assertEquals(stored.getString("_id"), OneSignal.externalUserId)
    }

    @Test
    fun withoutATokenTheStartButtonOpensRegistration() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        Screen.text(splash, "Get started").performClick()

        // The first activity started is Registration, read right after the tap, so without a token
        // the splash started nothing on its own.
        assertEquals(RegistrationActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aStoredTokenTheServerRefusesShowsItsErrorOnTheSplash() {
        // Stores the token tok-expired with an empty user object, which the test expects the
        // server to refuse.
        Accounts.store("tok-expired", JSONObject())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "Please log in again" }
        // After the refusal, the splash starts no other screen.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    /**
     * Set only by the first test's wait. It is lateinit, so reading it before it is set throws.
     */
    private lateinit var started: Intent
}
