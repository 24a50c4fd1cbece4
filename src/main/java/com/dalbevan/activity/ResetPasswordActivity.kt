/*
 * Lets a user set a new password using the email and token passed in the launching intent, then
 * signs them in. onCreate reads the extras, builds the service client and response helper, and
 * wires the two buttons. The reset button hides the keyboard and checks the two password fields;
 * only if they pass does it post the email, token and new password. A 200 response saves the
 * returned token and user, sets up payments and push registration, and replaces this screen with
 * the splash screen. Any other code is reported and its first error is shown.
 */
package com.dalbevan.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dalbevan.R
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.notification.OneSignalFacade
import com.dalbevan.payment.PaymentManager
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.SharedPreferencesWrapper
import com.dalbevan.utils.forceHideKeyboard
import com.dalbevan.widget.CustomEditTextBook
import com.dalbevan.widget.CustomTextViewBold
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import java.net.MalformedURLException
import javax.inject.Inject

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity() {

    /**
     * Both values come from the intent extras "emailid" and "token" and are null if those extras
     * are missing.
     */
    private var emailId: String? = null
    private var token: String? = null

    /**
     * Both helpers are assigned in onCreate and must be set before any click handler runs.
     */
    internal lateinit var serviceClient: ServiceClient
    internal lateinit var retrofitResponse: RetrofitResponse

    @Inject
    lateinit var retrofitServiceGenerator: RetrofitServiceGenerator

    @Inject
    lateinit var oneSignalFacade: OneSignalFacade

    @Inject
    lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper

    @Inject
    lateinit var errorReporter: ErrorReporter

    @Inject
    lateinit var paymentManager: PaymentManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        emailId = intent.getStringExtra("emailid")
        token = intent.getStringExtra("token")

        // This is created after setContentView and before initInteractions, so a click can never
        // reach an uninitialized client.
        serviceClient = retrofitServiceGenerator.createService(
            ServiceClient::class.java
        )
        retrofitResponse = RetrofitResponse(this, supportFragmentManager)
        initInteractions()
    }

    private fun initInteractions() {
        findViewById<CustomTextViewBold>(R.id.tv_reset).setOnClickListener {
            onResetPasswordButtonClicked()
        }
        findViewById<ImageView>(R.id.im_back).setOnClickListener {
            onBackButtonClicked()
        }
    }

    private fun onResetPasswordButtonClicked(){
        val button  = findViewById<CustomTextViewBold>(R.id.tv_reset)
        // The keyboard is hidden on every click, whether or not validation then passes.
        button.forceHideKeyboard()

        if (validatePasswords()) {
            requestPasswordReset()
        }
    }

    private fun onBackButtonClicked(){
        navigateToLoginActivity()
    }

    private fun navigateToLoginActivity() {
        val backIntent = Intent(this, LoginActivity::class.java)
        startActivity(backIntent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        navigateToLoginActivity()
    }



    /**
     * Both fields are trimmed before checking, so "  abc " and "abc" match and return true. A
     * blank new password fails even if the confirmation is also blank, and "abc" against "abd"
     * fails as a mismatch.
     */
    private fun validatePasswords(): Boolean {
        var newPassword =
            findViewById<CustomEditTextBook>(R.id.et_new_password).text?.trim()?.toString()
        var newConfirmPassword =
            findViewById<CustomEditTextBook>(R.id.et_confirm_password).text?.trim()?.toString()

        when {
            newPassword.isNullOrBlank() -> {
                Snackbar.make(
                    findViewById(R.id.rl_reset_password), "New password cannot be blank",
                    Snackbar.LENGTH_LONG
                ).show()
                return false
            }
            // The comparison is exact and case-sensitive.
            newPassword == newConfirmPassword -> return true
            else -> {
                Snackbar.make(
                    findViewById(R.id.rl_reset_password), "Passwords don't match",
                    Snackbar.LENGTH_LONG
                ).show()
                return false
            }
        }
    }


    /**
     * The request is sent only when both emailId and token are non-null; otherwise nothing is sent
     * and no message is shown.
     */
    private fun requestPasswordReset() {
        var queryMap: MutableMap<String, String> = HashMap()
        emailId?.let {
            queryMap["email"] = it
            token?.let {
                queryMap["token"] = it
                // The password is read again and trimmed, so the value sent equals the one that
                // was validated.
                queryMap["password"] =
                    findViewById<CustomEditTextBook>(R.id.et_new_password).text.toString().trim()

                retrofitResponse.getWebServiceResponse(
                    serviceClient.reset_password(
                        "application/json", queryMap
                    ), object : RetrofitResponse.DataFetchResult {
                        @Throws(MalformedURLException::class, JSONException::class)
                        override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                            // Only code 200 counts as success; every other code, including other
                            // 2xx codes, takes the error branch.
                            if (code == 200) {
                                //****update the fields from response jsonobject*******/
                                sharedPreferencesWrapper.saveString(
                                    "ACCESS_TOKEN",
                                    jsonResponse.optString("token")
                                )
                                // getJSONObject and getString throw JSONException if "user", "_id"
                                // or "email" is missing. By then ACCESS_TOKEN has already been
                                // saved.
                                val jsonObject = jsonResponse.getJSONObject("user")
                                val id = jsonObject.getString("_id")
                                val email = jsonObject.getString("email")
                                sharedPreferencesWrapper.saveString("USER", jsonObject.toString())

                                // The id and email used here come from the response, not from the
                                // intent.
                                paymentManager.init(this@ResetPasswordActivity, id, email)
                                oneSignalFacade.register(id)

                                val splashIntent = Intent(
                                    this@ResetPasswordActivity,
                                    SplashActivity::class.java
                                )
                                // finish removes the reset screen, so Back from the splash screen
                                // does not return here.
                                startActivity(splashIntent)
                                finish()
                            } else {
                                // The report includes the status code and the full response body.
                                errorReporter.reportNonFatal(IllegalStateException("Reset password failed, code: $code, jsonResponse: $jsonResponse"))

                                // The message is the first entry of the response's "errors" array;
                                // getJSONArray or get(0) throw if that array is missing or empty.
                                Snackbar.make(
                                    findViewById(R.id.rl_reset_password),
                                    "" + jsonResponse.getJSONArray("errors").get(0),
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        }
                    })
            }
        }


    }
}
