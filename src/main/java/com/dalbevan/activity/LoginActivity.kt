/*
 * Signs a user in with email and password and sends them to the next screen based on the server's
 * reply. A click on the start button goes through isFormValid, then makeLoginCall sends the
 * trimmed fields through retrofitResponse and serviceClient, which initView must create before any
 * click. A 200 reply is split by handleLoginSuccess into a user payload, a forced password reset,
 * or a bare payload. The user path saves the user and token to shared preferences, sets up
 * payments and push registration, then picks the home or subscription screen from the trial state
 * and the entitlement. Every navigation finishes this activity, so going back does not return
 * here.
 */
package com.dalbevan.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.dalbevan.R
import com.dalbevan.email.EmailValidator
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.notification.OneSignalFacade
import com.dalbevan.payment.PaymentManager
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.Logger
import com.dalbevan.utils.SharedPreferencesWrapper
import com.dalbevan.utils.trimmedText
import com.dalbevan.widget.CustomEditTextBook
import com.dalbevan.widget.CustomTextViewBold
import com.dalbevan.widget.CustomTextViewMedium
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.DateTime
import org.json.JSONObject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    @Inject
    lateinit var emailValidator: EmailValidator

    @Inject
    lateinit var errorReporter: ErrorReporter

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var oneSignalFacade: OneSignalFacade

    @Inject
    lateinit var paymentManager: PaymentManager

    @Inject
    lateinit var retrofitServiceGenerator: RetrofitServiceGenerator

    @Inject
    lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    /**
     * Built in initView from this activity and its fragment manager; it runs the login call and
     * hands the reply's JSON and status code to a callback.
     */
    lateinit var retrofitResponse: RetrofitResponse

    lateinit var serviceClient: ServiceClient
    /**
     * Holds the server's _id after a login that returns a user object, and stays empty otherwise.
     */
    private var userID = ""


    /**
     * Order matters: the layout must be set before initInteractions looks up views, and initView
     * must run before a click can reach makeLoginCall.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initView()
        initInteractions()
    }

    private fun initView() {
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(this, supportFragmentManager)
    }

    private fun initInteractions() {
        findViewById<CustomTextViewBold>(R.id.tv_start).setOnClickListener {
            onLoginButtonClicked()
        }
        findViewById<CustomTextViewMedium>(R.id.tv_forgot_password).setOnClickListener {
            onForgotPasswordButtonClicked()
        }
        findViewById<ImageView>(R.id.im_back_login).setOnClickListener {
            onBackButtonClicked()
        }
    }

    private fun onLoginButtonClicked() {
        // An invalid form only shows the message from isFormValid and sends nothing.
        if (isFormValid()) makeLoginCall()
    }

    private fun onForgotPasswordButtonClicked() {
        navigateToForgotPasswordActivity()
    }

    private fun navigateToForgotPasswordActivity() {
        val mIntent = Intent(this, ForgotPasswordActivity::class.java)
        startActivity(mIntent)
        finish()
    }

    private fun onBackButtonClicked() {
        navigateToRegistrationActivity()
    }

    private fun navigateToRegistrationActivity() {
        val mIntent = Intent(this, RegistrationActivity::class.java)
        startActivity(mIntent)
        finish()
    }

    /**
     * Checks run in order and stop at the first failure, so only one snackbar shows; for example,
     * a blank email with a blank password reports only the email.
     */
    private fun isFormValid(): Boolean {
        var isValid = true
        val emailID = findViewById<CustomEditTextBook>(R.id.et_email_id).trimmedText()
        val password = findViewById<CustomEditTextBook>(R.id.et_password_id).trimmedText()

        if (emailID.isBlank()) {
            Snackbar.make(findViewById<RelativeLayout>(R.id.rl_login), "Email cannot be blank", Snackbar.LENGTH_LONG).show()
            isValid = false
        } else if (!emailValidator.isValid(emailID)) {
            Snackbar.make(findViewById<RelativeLayout>(R.id.rl_login), "Email is not valid", Snackbar.LENGTH_LONG).show()
            isValid = false
        } else if (password.isBlank()) {
            Snackbar.make(findViewById<RelativeLayout>(R.id.rl_login), "Password cannot be blank", Snackbar.LENGTH_LONG).show()
            isValid = false
        }
        return isValid
    }

    /**
     * Reads the fields again instead of reusing isFormValid's values, and the same trimming keeps
     * them equal.
     */
    private fun makeLoginCall() {
        val loginData: MutableMap<String, String> = HashMap()
        val emailId = findViewById<CustomEditTextBook>(R.id.et_email_id).trimmedText()
        loginData["email"] = emailId
        val password = findViewById<CustomEditTextBook>(R.id.et_password_id).trimmedText()
        loginData["password"] = password


        // The content type is passed as an explicit argument, and the callback receives the
        // reply's JSON and status code.
        retrofitResponse.getWebServiceResponse(serviceClient.getlogin("application/json", loginData), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                logger.log("login response code: $code")
                // Only 200 counts as success; any other code is reported as non-fatal, and the
                // first entry of the errors array is shown to the user.
                if (code == 200) {
                    handleLoginSuccess(jsonResponse)
                } else {
                    errorReporter.reportNonFatal(IllegalStateException("Login failed, code: $code, jsonResponse: $jsonResponse"))
                    Snackbar.make(findViewById<RelativeLayout>(R.id.rl_login), jsonResponse.getJSONArray("errors")[0].toString(), Snackbar.LENGTH_LONG).show()
                }
            }
        })
    }

    private fun handleLoginSuccess(jsonResponse: JSONObject) {
        // Branch order matters: a user object wins even if forcePasswordReset is also present.
        if (jsonResponse.has("user"))
            handleUserResponse(jsonResponse)
        else if (jsonResponse.has("forcePasswordReset")) {
            // When the flag is present but false, nothing happens and the user stays on this
            // screen.
            if (jsonResponse.optBoolean("forcePasswordReset"))
                navigateToResetPasswordActivity()
        } else {
            // Without a "user" object the response itself is stored as the user.
            sharedPreferencesWrapper.saveString("USER", jsonResponse.toString())
            sharedPreferencesWrapper.saveString("ACCESS_TOKEN", jsonResponse.optString("token"))
            navigateToHomeActivity()
        }
    }

    private fun handleUserResponse(jsonResponse: JSONObject) {
        // getJSONObject and getString throw if user, _id or email is missing, unlike the opt calls
        // used for token, status and trialExpiration.
        val userObject = jsonResponse.getJSONObject("user")

        userID = userObject.getString("_id")
        val email = userObject.getString("email")
        // Payment setup runs before checkSubscriptions, which queries the same manager.
        paymentManager.init(this, userID, email)

        oneSignalFacade.register(userID)

        sharedPreferencesWrapper.saveString("USER", userObject.toString())
        sharedPreferencesWrapper.saveString("ACCESS_TOKEN", jsonResponse.optString("token"))

        /** If the trial is still active go to home, otherwise check the subscriptions */
        val isTrialActive = DateTime(userObject.optString("trialExpiration")).isAfterNow
        // Both conditions are needed: status "trial" with an expiration in the past, or an
        // unexpired date with another status, goes to the subscription check.
        if (userObject.optString("status") == "trial" && isTrialActive) {
            navigateToHomeActivity()
        } else {
            checkSubscriptions()
        }
    }

    private fun checkSubscriptions() {
        // The first lambda only reports the error, so a failed lookup navigates nowhere; the
        // second routes on the entitlement.
        paymentManager.getPurchaserInfo(
            { error -> errorReporter.reportNonFatal(IllegalStateException(error.toString())) },
            { purchaserInfo ->

                val active = purchaserInfo.entitlements["affirm_it_pro"]
                // A missing entitlement key and an inactive entitlement are treated alike, and
                // both lead to the subscription list.
                if (active != null && active.isActive) {
                    navigateToHomeActivity()
                } else {
                    navigateToSubscriptionListActivity()
                }
            })
    }

    private fun navigateToSubscriptionListActivity() {
        val mIntent = Intent(this, ChooseSubscriptionActivity::class.java)
        // Tells the subscription screen that it was opened from login.
        mIntent.putExtra("page", "login")
        startActivity(mIntent)
        finish()
    }

    private fun navigateToHomeActivity() {
        val mIntent = Intent(this, HomeActivity::class.java)
        startActivity(mIntent)
        finish()
    }

    private fun navigateToResetPasswordActivity() {
        val mIntent = Intent(this, ResetPasswordActivity::class.java)
        // The password field's text is sent under the token extra, alongside the email.
        mIntent.putExtra("emailid", findViewById<CustomEditTextBook>(R.id.et_email_id).trimmedText())
        mIntent.putExtra("token", findViewById<CustomEditTextBook>(R.id.et_password_id).trimmedText())
        startActivity(mIntent)
        finish()
    }
}
