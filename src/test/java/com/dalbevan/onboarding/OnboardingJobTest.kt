/*
 * Drives IntroInfoActivity against the running host server: each test first makes a new user whose
 * session is stored, then steps through three pages of chips, tapping and adding options and
 * pressing Next on each. Every page's chips are waited for with Host.waitUntil before they are
 * tapped. At the end the test reads the user back over the API and checks the three saved lists.
 * The first test also checks the ONBOARDSAVE copy the app keeps. The second covers a refused empty
 * option, a failed save and a save with nothing picked.
 */
package com.dalbevan.onboarding

import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.activity.IntroInfoActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.utils.SharedPreferencesWrapper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Onboarding after sign-up (J7-J9): three pages of picks, then PUT /user and on to Home.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {

    /**
     * A getter, so each use wraps the application's preferences afresh; the tests read ONBOARDSAVE
     * and swap ACCESS_TOKEN through it, in the same store the activity uses.
     */
    private val preferences get() = SharedPreferencesWrapper(RuntimeEnvironment.getApplication())

    @Before
    fun host() {
        Host.start()
    }

    @Test
    fun picksOnThreePagesAreSavedAndProceedOpensHome() {
        // Must run before the activity is built so that ACCESS_TOKEN and USER are already stored
        // when it starts.
        val session = Accounts.storedSession()
        val intro = Robolectric.buildActivity(IntroInfoActivity::class.java).setup().get()
        val screen = intro.window.decorView

        Host.waitUntil { Chips.shown(screen, "Family") }
        Chips.tap(screen, "Family", "Health")
        Chips.add(intro, screen, "My dog")
        Chips.next(intro)
        Host.waitUntil { Chips.shown(screen, "Love") }
        // "Peace" is tapped twice, so the second tap takes it back off; only Love and the added
        // "Calm mind" are expected in manifest below.
        Chips.tap(screen, "Love", "Peace", "Peace")
        Chips.add(intro, screen, "Calm mind")
        Chips.next(intro)
        Host.waitUntil { Chips.shown(screen, "Career") }
        Chips.tap(screen, "Career")
        Chips.add(intro, screen, "Cooking")
        Chips.next(intro)
        // The third Next brings up the Proceed dialog, and only its tv_proceed leads on to
        // HomeActivity and finishes the intro.
        Chips.dialog(intro, "ProceedDialogFragment").findViewById<android.view.View>(R.id.tv_proceed).performClick()

        assertEquals(HomeActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
        val user = Accounts.call("GET", "user", session.getString("token"))
        // Each list holds the tapped chips in tap order with the added option last, e.g. Family,
        // Health, then "My dog".
        assertEquals("[\"Family\",\"Health\",\"My dog\"]", user.getJSONArray("gratitude").toString())
        assertEquals("[\"Love\",\"Calm mind\"]", user.getJSONArray("manifest").toString())
        assertEquals("[\"Career\",\"Cooking\"]", user.getJSONArray("growth").toString())
        val sent = JSONObject(preferences.getString("ONBOARDSAVE")!!)
        // The key doubles as the assertion message, so a failure names the user field that differs
        // between the session and what was sent.
        for (key in listOf("name", "email", "_id", "trialExpiration")) assertEquals(key, session.getJSONObject("user").getString(key), sent.getString(key))
    }

    @Test
    fun anEmptyOptionIsRefusedAServerErrorIsShownAndNothingPickedSavesEmptyLists() {
        val session = Accounts.storedSession()
        val intro = Robolectric.buildActivity(IntroInfoActivity::class.java).setup().get()
        val screen = intro.window.decorView
        Host.waitUntil { Chips.shown(screen, "Family") }

        // Adding an empty text is refused with a toast, and the add dialog stays open until its
        // cancel button is tapped.
        val add = Chips.add(intro, screen, "")
        assertEquals("Please add an option", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isShowing)
        add.findViewById<android.view.View>(R.id.rl_cancel).performClick()
        Chips.next(intro)
        Host.waitUntil { Chips.shown(screen, "Love") }
        Chips.next(intro)
        Host.waitUntil { Chips.shown(screen, "Career") }
        // A token the server rejects makes the third page's save fail: the test waits for the
        // log-in toast and expects no Proceed dialog.
        preferences.saveString("ACCESS_TOKEN", "expired")
        Chips.next(intro)
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "Please log in again" }
        assertNull(intro.supportFragmentManager.findFragmentByTag("ProceedDialogFragment"))

        // With the valid token back, pressing Next again on the same page retries the save, and
        // this time the dialog appears.
        preferences.saveString("ACCESS_TOKEN", session.getString("token"))
        Chips.next(intro)
        Chips.dialog(intro, "ProceedDialogFragment")
        assertFalse(add.isShowing)
        val user = Accounts.call("GET", "user", session.getString("token"))
        // Nothing was picked on any page, so every list is saved empty; the list name is the
        // failure message.
        for (list in listOf("gratitude", "manifest", "growth")) assertEquals(list, 0, user.getJSONArray(list).length())
    }
}
