/*
 * Robolectric tests of the log-in screen, with Host.start() run before each test. A valid log-in
 * must store the user and the token and open the paywall. Bad input must leave the user on the
 * screen with a message.
 */
package com.dalbevan.account

import com.dalbevan.R
import com.dalbevan.account.AccountSteps.next
import com.dalbevan.account.AccountSteps.preferences
import com.dalbevan.account.AccountSteps.type
import com.dalbevan.account.AccountSteps.waitFor
import com.dalbevan.activity.ChooseSubscriptionActivity
import com.dalbevan.activity.LoginActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogInJobTest {

    @Before
    fun host() {
        Host.start()
    }

    @Test
    fun logInTakesAnUnpaidUserToThePaywall() {
        // The account is made through Accounts before the screen opens, so the log-in has a real
        // user to match. Only its email and the password chosen here are typed.
        val user = Accounts.signUp(password = "secret1").getJSONObject("user")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, R.id.et_email_id, user.getString("email"))
        type(login, R.id.et_password_id, "secret1")
        Screen.text(login, "Log in").performClick()

        val paywall = next(login, ChooseSubscriptionActivity::class.java)

        // A paywall opened with page=login behaves differently on Back from one opened with
        // page=setting, as SubscriptionJobTest checks: Back from the first clears the token and
        // opens registration, while Back from the second only finishes.
        assertEquals("login", paywall.intent.getStringExtra("page"))
        // The stored USER record and the stored ACCESS_TOKEN must belong to the same account. The
        // token is sent back to GET user, so a token from another account, or one the server can't
        // use, fails here.
        assertEquals(user.getString("_id"), JSONObject(preferences.getString("USER")!!).getString("_id"))
        assertEquals(user.getString("_id"), Accounts.call("GET", "user", preferences.getString("ACCESS_TOKEN")).getString("_id"))
    }

    @Test
    fun logInRejectsBlankAndMalformedEmailsAndAWrongPassword() {
        val email = Accounts.signUp(password = "secret1").getJSONObject("user").getString("email")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, R.id.et_password_id, "wrong1")

        // The three taps follow this order because each one fixes only the fault the previous
        // message named: a blank email first, then a malformed one, then a real email with the
        // wrong password.
        Screen.text(login, "Log in").performClick()
        waitFor(login, "Email cannot be blank")
        type(login, R.id.et_email_id, "ada.example.com")
        Screen.text(login, "Log in").performClick()
        waitFor(login, "Email is not valid")
        type(login, R.id.et_email_id, email)
        Screen.text(login, "Log in").performClick()
        // This message needs the existing account, because the email is well formed and only the
        // password is wrong.
        waitFor(login, "Wrong email or password")

        // None of the three refusals starts another screen.
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
