/*
 * Collects an email address, checks it locally, and asks ApiNetwork to send a password reset for
 * it. A reset tap runs the blank check, then EmailValidator, and only then requestPasswordReset,
 * which shows a progress dialog until the callback answers. Success and both back paths end in
 * navigateToLoginActivity, which opens the login screen and finishes this one. Failure keeps the
 * user here and shows the server's message in a Snackbar.
 */
package com.dalbevan.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalbevan.R
import com.dalbevan.email.EmailValidator
import com.dalbevan.network.ApiCallCallback
import com.dalbevan.network.ApiNetwork
import com.dalbevan.retrofitApi.ProgressBarDialog
import com.dalbevan.utils.forceHideKeyboard
import com.dalbevan.utils.trimmedText
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_forgot_password.*
import javax.inject.Inject

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {
    @Inject
    lateinit var apiNetwork: ApiNetwork
    @Inject
    lateinit var emailValidator: EmailValidator

    /**
     * One dialog instance is reused for every request. showProgressDialog and hideProgressDialog
     * check isShowing first, so repeated taps or callbacks don't show or dismiss it twice.
     */
    private val progressBarDialog = ProgressBarDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        initInteractions()
    }

    /**
     * Initialize all clicks or interactions
     */
    private fun initInteractions() {
        tv_reset.setOnClickListener{ onResetPasswordButtonClicked() }
        im_back.setOnClickListener { onBackButtonClicked() }
    }


    /**
     * Reset password button clicked
     */
    private fun onResetPasswordButtonClicked() {

        // Hides the keyboard before any outcome below, so it doesn't cover the Snackbar shown for
        // a blank or invalid address.
        et_email_id_forgot.forceHideKeyboard()
        val email = et_email_id_forgot.trimmedText()

        // The checks run in order. A blank address (empty or whitespace-only after trimming) stops
        // before the validator is called, and only an address that passes both checks reaches the
        // network.
        when {
            email.isBlank() -> {
                Snackbar.make(
                    rl_forgot_password,
                    "Email cannot be blank",
                    Snackbar.LENGTH_LONG
                ).show()
            }

            !emailValidator.isValid(email) ->
                Snackbar.make(
                    rl_forgot_password,
                    "Email is not valid",
                    Snackbar.LENGTH_LONG
                ).show()

            else -> requestPasswordReset()
        }
    }


    private fun onBackButtonClicked() {
        navigateToLoginActivity()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        navigateToLoginActivity()
    }

    /**
     * Request password reset
     */
    private fun requestPasswordReset() {
        showProgressDialog()

        val emailAddress = et_email_id_forgot.trimmedText()

        apiNetwork.requestPasswordReset(
            emailAddress,
            object : ApiCallCallback {
                // Both callbacks hide the dialog first. On success this screen closes in favour of
                // login. On failure it stays open, so the address can be corrected and sent again.
                override fun onSuccess() {
                    hideProgressDialog()
                    navigateToLoginActivity()
                }

                override fun onFailure(errorMessage: String) {
                    hideProgressDialog()
                    Snackbar.make(
                        rl_forgot_password,
                        errorMessage,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            })

    }

    /**
     * Navigate to login activity
     */
    private fun navigateToLoginActivity() {
        // Finishing after starting LoginActivity removes this screen from the task, so pressing
        // back from login doesn't return here.
        val loginActivityIntent = Intent(
            this@ForgotPasswordActivity,
            LoginActivity::class.java
        )
        startActivity(loginActivityIntent)
        finish()
    }

    /**
     * Show progress bar dialog
     */
    private fun showProgressDialog() {
        if (!progressBarDialog.isShowing())
            progressBarDialog.showDialog(supportFragmentManager)
    }

    /**
     * Hide progress bar dialog
     */
    private fun hideProgressDialog() {
        if (progressBarDialog.isShowing())
            progressBarDialog.dismiss()
    }
}
