/*
 * Robolectric tests of the password-reset flow: asking for a code from Forgot password, logging in
 * with the mailed code to reach the reset screen, and the messages for bad emails, unequal
 * passwords and a wrong code. The string that Accounts.mailedCode returns for an address is typed
 * as the password. The backend.log file under Host.backendDir is read to check which requests
 * followed the mail.
 */
package com.dalbevan.account

import android.content.Intent
import com.dalbevan.R
import com.dalbevan.account.AccountSteps.next
import com.dalbevan.account.AccountSteps.type
import com.dalbevan.account.AccountSteps.waitFor
import com.dalbevan.activity.ForgotPasswordActivity
import com.dalbevan.activity.LoginActivity
import com.dalbevan.activity.ResetPasswordActivity
import com.dalbevan.activity.SplashActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PasswordResetJobTest {

    @Before
    fun host() {
        Host.start()
    }

    @Test
    fun forgotPasswordMailsACodeThroughTheAppBackendAndReturnsToLogIn() {
        val email = Accounts.signUp().getJSONObject("user").getString("email")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Screen.text(login, "Forgot password?").performClick()
        val forgot = next(login, ForgotPasswordActivity::class.java)
        type(forgot, R.id.et_email_id_forgot, email)
        Screen.text(forgot, "Reset password").performClick()

        next(forgot, LoginActivity::class.java)

        // The mailed code has six characters. The same kind of code serves as the log-in password
        // in the next test.
        assertEquals(6, Accounts.mailedCode(email).length)
        // The search starts at the last MAIL line for this address, and a POST
        // /user/request-password-reset answered with 200 must appear at or after it. For example,
        // lines [A, MAIL to=x, B] leave [MAIL to=x, B] to search. With no MAIL line at all,
        // indexOfLast gives -1 and drop(-1) throws, so the test fails there.
        val log = File(Host.backendDir, "backend.log").readLines()
        assertTrue(log.drop(log.indexOfLast { it.startsWith("MAIL to=$email ") })
            .any { it.startsWith("app-backend.example POST /user/request-password-reset -> 200") })
    }

    @Test
    fun logInWithTheMailedCodeResetsThePassword() {
        val email = Accounts.signUp(password = "secret1").getJSONObject("user").getString("email")
        // The reset is requested straight through the API, skipping the Forgot password screen
        // that the first test already covers.
        Accounts.call("POST", "user/request-password-reset", null, JSONObject().put("email", email))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, R.id.et_email_id, email)
        // The mailed code goes in the password field, and the log-in screen must then open the
        // reset screen rather than the paywall.
        type(login, R.id.et_password_id, Accounts.mailedCode(email))
        Screen.text(login, "Log in").performClick()
        val reset = next(login, ResetPasswordActivity::class.java)
        type(reset, R.id.et_new_password, "secret2")
        type(reset, R.id.et_confirm_password, "secret2")
        Screen.text(reset, "Reset password").performClick()

        // Success ends on the splash screen. After that, the old and new passwords are checked
        // directly against POST user/login: a refusal carries errors and a success carries a
        // token.
        next(reset, SplashActivity::class.java)

        assertTrue(logIn(email, "secret1").has("errors"))
        assertTrue(logIn(email, "secret2").has("token"))
    }

    @Test
    fun forgotPasswordRejectsBlankMalformedAndUnknownEmails() {
        // No account is made in this test, so the email from Accounts.newEmail in the last step
        // belongs to no one.
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()

        Screen.text(forgot, "Reset password").performClick()
        waitFor(forgot, "Email cannot be blank")
        // A doubled @ is the malformed case here.
        type(forgot, R.id.et_email_id_forgot, "ada@@example.com")
        Screen.text(forgot, "Reset password").performClick()
        waitFor(forgot, "Email is not valid")
        type(forgot, R.id.et_email_id_forgot, Accounts.newEmail())
        Screen.text(forgot, "Reset password").performClick()
        waitFor(forgot, "No account with this email")

        assertNull(shadowOf(forgot).nextStartedActivity)
    }

    @Test
    fun resetPasswordRejectsUnequalPasswordsAndAWrongCode() {
        val email = Accounts.signUp(password = "secret1").getJSONObject("user").getString("email")
        // The reset screen is opened directly from an intent carrying emailid and token extras.
        // The token is a code the test chose, not one that was mailed.
        val intent = Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity::class.java)
            .putExtra("emailid", email).putExtra("token", "000000")
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().get()
        type(reset, R.id.et_new_password, "secret2")
        type(reset, R.id.et_confirm_password, "secret3")

        Screen.text(reset, "Reset password").performClick()
        // Unequal passwords get their own message. Once they match, the made-up code is refused.
        waitFor(reset, "Passwords don't match")
        type(reset, R.id.et_confirm_password, "secret2")
        Screen.text(reset, "Reset password").performClick()
        waitFor(reset, "The reset code is wrong or was already used")

        assertNull(shadowOf(reset).nextStartedActivity)
        // The refused reset must leave the old password working.
        assertTrue(logIn(email, "secret1").has("token"))
    }

    /**
     * Logs in through the API and returns the reply body, so callers can look for its token or
     * errors key.
     */
    private fun logIn(email: String, password: String) =
        Accounts.call("POST", "user/login", null, JSONObject().put("email", email).put("password", password))
}
