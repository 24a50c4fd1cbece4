/*
 * Signs up a new user either through a name, email and password form or through Facebook, then
 * stores the returned session and opens the next screen. onCreate creates the Retrofit client and
 * response helper, wires the three buttons and registers the Facebook callback before any button
 * can be pressed. The form path checks the fields, posts them with the device identifier and, on
 * HTTP 200, sets up payments and push, saves the token and user JSON to shared preferences and
 * opens the intro screen. The Facebook path starts the SDK login and receives its token through
 * onActivityResult and the callback manager. It posts that token and, on success, picks the home
 * or subscription screen from the trial status and entitlements.
 */
package com.dalbevan.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.dalbevan.R
import com.dalbevan.email.EmailValidator
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.notification.OneSignalFacade
import com.dalbevan.payment.PaymentManager
import com.dalbevan.retrofitApi.InternetConnectionChecker
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.Logger
import com.dalbevan.utils.SharedPreferencesWrapper
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.snackbar.BaseTransientBottomBar.LENGTH_LONG
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_registration.*
import org.joda.time.DateTime
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint
class RegistrationActivity : Hilt_RegistrationActivity() {
    /**
     * Set in initView, and both register requests use it, so neither request may run before
     * onCreate has finished.
     */
    lateinit var retrofitResponse: RetrofitResponse
    lateinit var serviceClient: ServiceClient
    /**
     * One manager serves the whole activity: it is handed to LoginManager in setUpFacebookSignUp
     * and fed in onActivityResult, which is how Facebook results reach the registered callback.
     */
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Empty until a sign-up succeeds; both success handlers overwrite it with the server's user
     * "_id" before passing it to payments and push.
     */
    private var userID = ""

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initInteractions, because the synthetic view properties
        // look their views up in it.
        setContentView(R.layout.activity_registration)
        // Clients are created before the click listeners are wired, so any click already has a
        // service to call.
        initView()
        initInteractions()
        setUpFacebookSignUp()
    }

    private fun initView() {
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(this, supportFragmentManager)
    }

    private fun initInteractions() {
        tv_login.setOnClickListener { onLoginButtonClicked() }
        tv_signup.setOnClickListener { onSignUpButtonClicked() }
        tv_facebook.setOnClickListener { onLoginWithFacebookButtonClicked() }
    }

    private fun onLoginButtonClicked() {
        // Opens LoginActivity and finishes this one, so pressing back does not return to the
        // sign-up form.
        navigateToLoginActivity()
    }

    private fun navigateToLoginActivity() {
        val i = Intent(this, LoginActivity::class.java)
        startActivity(i)
        finish()
    }

    private fun onSignUpButtonClicked() {
        if (isFormValid()) {
            registerRequest()
        }
    }

    private fun onLoginWithFacebookButtonClicked() {
        // Only the Facebook button checks connectivity here; the form path sends its request
        // without this check.
        if (InternetConnectionChecker.isInternetAvailable(this)) {
            facebookSignUp()
        } else {
            Snackbar.make(rl_registration, "No internet connection", LENGTH_LONG).show()
        }
    }

    /**
     * Checks run in order and stop at the first failure, so one Snackbar shows at a time; a blank
     * name together with a bad email shows only the name message.
     */
    private fun isFormValid(): Boolean {
        if (et_name.text.isNullOrBlank()) {
            Snackbar.make(rl_registration, "Name cannot be blank", LENGTH_LONG).show()
            return false
        }
        if (et_email.text.isNullOrBlank()) {
            Snackbar.make(rl_registration, "Email cannot be blank", LENGTH_LONG).show()
            return false
        }
        // The trimmed text is validated, matching the trimmed value that registerRequest sends.
        if (!emailValidator.isValid(et_email.text.toString().trim())) {
            Snackbar.make(
                rl_registration,
                "Email is not valid,  please check your email.",
                LENGTH_LONG
            ).show()
            return false
        }
        if (et_password.text.isNullOrBlank()) {
            Snackbar.make(rl_registration, "Password cannot be blank", LENGTH_LONG).show()
            return false
        }

        return true
    }

    /**
     * Sends the trimmed fields and the Settings.Secure.ANDROID_ID value as a string map labelled
     * "application/json"; RetrofitResponse hands the parsed body and HTTP status to the callback.
     */
    private fun registerRequest() {
        val params = HashMap<String, String>()
        params["email"] = et_email.text.toString().trim()
        params["password"] = et_password.text.toString().trim()
        params["name"] = et_name.text.toString().trim()
        val deviceId =
            Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        params["deviceIdentifier"] = deviceId

        retrofitResponse.getWebServiceResponse(
            serviceClient.getregister("application/json", params),
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    logger.log("register response code: $code")

                    // Only 200 counts as success; any other code reports the full response as a
                    // non-fatal error and shows the first entry of its "errors" array.
                    if (code == 200) {
                        handleRegisterSuccess(jsonResponse)
                    } else {
                        errorReporter.reportNonFatal(
                            IllegalStateException(
                                "Register failed, code: $code, jsonResponse: $jsonResponse"
                            )
                        )
                        Snackbar.make(
                            rl_registration, jsonResponse.getJSONArray("errors")[0].toString(),
                            LENGTH_LONG
                        ).show()
                    }

                }
            })
    }

    /**
     * Reads "user", "_id" and "email" with getJSONObject and getString, which throw if a key is
     * missing, so nothing is initialised or saved in that case.
     */
    private fun handleRegisterSuccess(jsonResponse: JSONObject) {
        val jsonObject = jsonResponse.getJSONObject("user")
        userID = jsonObject.getString("_id")
        val email = jsonObject.getString("email")

        paymentManager.init(
            baseContext, userID, email
        )
        oneSignalFacade.register(userID)
        // optString stores an empty string when "token" is absent rather than failing.
        sharedPreferencesWrapper.saveString("ACCESS_TOKEN", jsonResponse.optString("token"))
        sharedPreferencesWrapper.saveString("USER", jsonObject.toString())
        // Email sign-ups always go to the intro screen, with no trial or subscription check.
        openIntroInfoActivity()
    }

    private fun openIntroInfoActivity() {
        val i = Intent(this, IntroInfoActivity::class.java)
        startActivity(i)
        finish()
    }

    /**
     * Called from the Facebook success callback; it posts only the Facebook token and the device
     * identifier.
     */
    fun registerWithFacebookRequest(fbAccessToken: String) {
        val params = HashMap<String, String>()
        params["token"] = fbAccessToken
        val deviceId =
            Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        params["deviceIdentifier"] = deviceId

        retrofitResponse.getWebServiceResponse(
            serviceClient.getsignupfacebook("application/json", params),
            object : RetrofitResponse.DataFetchResult {
                // Same rule as the form request: only 200 is success, but no response-code log
                // line is written here.
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    if (code == 200) {
                        handleRegisterWithFacebookSuccess(jsonResponse)
                    } else {
                        errorReporter.reportNonFatal(
                            IllegalStateException(
                                "Sign up with Facebook failed, code: $code, jsonResponse: $jsonResponse"
                            )
                        )
                        Snackbar.make(
                            rl_registration,
                            jsonResponse.getJSONArray("errors")[0].toString(),
                            LENGTH_LONG
                        ).show()
                    }
                }
            })
    }

    /**
     * Saves the session and sets up payments and push for the user, then chooses the next screen
     * from the trial state.
     */
    private fun handleRegisterWithFacebookSuccess(jsonResponse: JSONObject) {
        val jsonObject = jsonResponse.getJSONObject("user")
        sharedPreferencesWrapper.saveString("ACCESS_TOKEN", jsonResponse.optString("token"))
        sharedPreferencesWrapper.saveString("USER", jsonObject.toString())
        userID = jsonObject.getString("_id")
        val email = jsonObject.getString("email")
        paymentManager.init(this, userID, email)
        oneSignalFacade.register(userID)
        // With status "trial" and a trialExpiration one day ahead, this gives true and home opens;
        // the same status with a past date, or any other status, goes to the entitlement check.
        val trialExpiration = jsonObject.optString("trialExpiration")
        val trialExpirationTime =
            DateTime(trialExpiration).isAfterNow

        // Users in a still-running trial skip the subscription check
        if ((jsonResponse.optString("status") == "trial") && trialExpirationTime) {
            openHomeActivity()
        } else {
            checkSubscriptions()
        }
    }

    private fun checkSubscriptions() {
        // Runs asynchronously; on error the failure is only reported and no screen opens, so the
        // user stays on this activity.
        paymentManager.getPurchaserInfo(
            { error ->
                errorReporter.reportNonFatal(IllegalStateException(error.toString()))
            },
            { purchaserInfo ->
                val activeSubscription = purchaserInfo.entitlements["affirm_it_pro"]
                // Home opens only when the "affirm_it_pro" entitlement exists and is active; a
                // missing or inactive one opens the subscription chooser.
                if ((activeSubscription != null) && activeSubscription.isActive) {
                    openHomeActivity()
                } else {
                    openChooseSubscriptionActivity()
                }
            })
    }

    private fun openHomeActivity() {
        var i = Intent(this, HomeActivity::class.java)
        startActivity(i)
        finish()
    }

    private fun openChooseSubscriptionActivity() {
        val i = Intent(this, ChooseSubscriptionActivity::class.java)
        i.putExtra("page", "login")
        startActivity(i)
        finish()
    }

    /**
     * The login result is delivered through onActivityResult to the callback registered in
     * setUpFacebookSignUp, not returned here.
     */
    private fun facebookSignUp() {
        LoginManager.getInstance().logInWithReadPermissions(
            this,
            listOf("public_profile", "email")
        )
    }

    /**
     * Registered once in onCreate, so it is in place before the Facebook button can start a login.
     */
    private fun setUpFacebookSignUp() {
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    handleFacebookLoginSuccess(loginResult)
                }

                // A cancelled or failed login is only reported; the user sees no message and stays
                // on this screen.
                override fun onCancel() {
                    errorReporter.reportNonFatal(IllegalStateException("Facebook login cancelled"))
                }

                override fun onError(exception: FacebookException) {
                    errorReporter.reportNonFatal(exception)
                }
            })
    }

    private fun handleFacebookLoginSuccess(loginResult: LoginResult) {
        val token = loginResult.accessToken.token
        logger.log("Facebook access token received")
        registerWithFacebookRequest(token)
    }

    /**
     * Forwarding to callbackManager is what triggers the FacebookCallback; without it, sign-up
     * stops after the Facebook dialog closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
