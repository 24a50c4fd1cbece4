/*
 * Robolectric tests of the registration screen: email sign-up, the sign-in service button, and the
 * checks on the email field. Each success is checked against the backend, using the stored
 * ACCESS_TOKEN, and against the OneSignal external user id.
 */
package com.dalbevan.account

import com.dalbevan.R
import com.dalbevan.account.AccountSteps.next
import com.dalbevan.account.AccountSteps.preferences
import com.dalbevan.account.AccountSteps.type
import com.dalbevan.account.AccountSteps.waitFor
import com.dalbevan.activity.ChooseSubscriptionActivity
import com.dalbevan.activity.IntroInfoActivity
import com.dalbevan.activity.RegistrationActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen
import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {

    @Before
    fun host() {
        Host.start()
    }

    @Test
    fun signUpWithEmailOpensOnboardingWithTheSessionStored() {
        val email = Accounts.newEmail()
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        type(registration, R.id.et_name, "Ada")
        type(registration, R.id.et_email, email)
        type(registration, R.id.et_password, "secret1")
        Screen.text(registration, "Sign up").performClick()

        // Email sign-up must open onboarding (IntroInfoActivity). The sign-in service, like
        // log-in, must instead reach the paywall with page=login.
        next(registration, IntroInfoActivity::class.java)

        // Fetching the user with the stored token proves the token belongs to the new account. The
        // stored USER and the push user id must carry the same _id.
        val user = Accounts.call("GET", "user", preferences.getString("ACCESS_TOKEN"))
        assertEquals(email, user.getString("email"))
        assertEquals("Ada", user.getString("name"))
        assertEquals(user.getString("_id"), JSONObject(preferences.getString("USER")!!).getString("_id"))
        assertEquals(user.getString("_id"), OneSignal.externalUserId)
    }

    @Test
    fun signInWithTheSignInServiceOpensThePaywall() {
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        // Nothing is typed: the account comes entirely from the sign-in service, and its email
        // must end in @sign-in.example.
        Screen.text(registration, "Continue with Facebook").performClick()

        val paywall = next(registration, ChooseSubscriptionActivity::class.java)

        assertEquals("login", paywall.intent.getStringExtra("page"))
        val user = Accounts.call("GET", "user", preferences.getString("ACCESS_TOKEN"))
        assertTrue(user.getString("email").endsWith("@sign-in.example"))
        assertEquals(user.getString("_id"), OneSignal.externalUserId)
    }

    @Test
    fun registrationRejectsBlankMalformedAndTakenEmails() {
        // An account is made first so that its email can be the taken one in the last step.
        val taken = Accounts.signUp().getJSONObject("user").getString("email")
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        // Name and password are filled once at the start, so each refusal can only be about the
        // email.
        type(registration, R.id.et_name, "Ada")
        type(registration, R.id.et_password, "secret1")

        Screen.text(registration, "Sign up").performClick()
        waitFor(registration, "Email cannot be blank")
        type(registration, R.id.et_email, "ada@")
        Screen.text(registration, "Sign up").performClick()
        // The expected text has two spaces after the comma and must match exactly, because
        // AccountSteps.shows compares whole strings.
        waitFor(registration, "Email is not valid,  please check your email.")
        type(registration, R.id.et_email, taken)
        Screen.text(registration, "Sign up").performClick()
        waitFor(registration, "An account with this email already exists")

        // None of the three refusals starts another screen.
        assertNull(shadowOf(registration).nextStartedActivity)
    }
}
