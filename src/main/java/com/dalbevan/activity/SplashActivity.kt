/*
 * Decides where the app goes at launch, based on a stored access token. onCreate builds the
 * service client and response wrapper, then checks for the token. With no token, the start button
 * leads to RegistrationActivity. With a token, the user is fetched; on HTTP 200 the payment and
 * push services are set up with the user id and the user JSON is saved. The user then goes to
 * HomeActivity if the trial is active, otherwise to a purchaser-info check that ends in
 * HomeActivity or ChooseSubscriptionActivity. userId is shared state: the response callback writes
 * it before handleSuccessResponse reads it.
 */
package com.dalbevan.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.dalbevan.R
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.notification.OneSignalFacade
import com.dalbevan.payment.PaymentManager
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.Logger
import com.dalbevan.utils.SharedPreferencesWrapper
import com.dalbevan.widget.CustomTextViewBold
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.DateTime
import org.json.JSONObject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var oneSignalFacade: OneSignalFacade

    @Inject
    lateinit var paymentManager: PaymentManager

    @Inject
    lateinit var retrofitServiceGenerator: RetrofitServiceGenerator

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var errorReporter: ErrorReporter

    @Inject
    lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper

    /**
     * Assigned in initView; getUser reads it, so initView must run first or the lateinit access
     * throws.
     */
    lateinit var serviceClient: ServiceClient

    lateinit var retrofitResponse: RetrofitResponse

    /**
     * Assigned in the getUser callback before handleSuccessResponse, which passes it to
     * paymentManager and oneSignalFacade.
     */
    private var userId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Must precede checkToken, because getUser uses serviceClient and retrofitResponse, which
        // only initView assigns.
        initView()
        checkToken()
    }

    private fun initView() {
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(this, supportFragmentManager)

        //setting up start btn
        findViewById<CustomTextViewBold>(R.id.tv_start).setOnClickListener {
            openRegistrationActivity()
        }
    }

    private fun openRegistrationActivity() {
        val intent = Intent(this, RegistrationActivity::class.java)
        startActivity(intent)
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here; the other open methods do the same.
        finish()
    }

    private fun checkToken() {
        // if an access token is stored, load the user; otherwise show the start button
        val accessToken = sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        logger.log("SplashAccessToken present: ${!accessToken.isNullOrBlank()}")
        if (!accessToken.isNullOrBlank()) {
            // query user info
            getUser(accessToken)
            // On this path the start button stays hidden, so only the user request's result
            // chooses the next screen.
            findViewById<CustomTextViewBold>(R.id.tv_start).visibility = View.INVISIBLE
        } else {
            findViewById<CustomTextViewBold>(R.id.tv_start).visibility = View.VISIBLE
        }
    }

    private fun getUser(accessToken: String) {
        // For example, a stored token "abc" becomes the header value "Bearer abc".
        val bearerToken = "Bearer $accessToken"
        val call = serviceClient.getuser(bearerToken)
        retrofitResponse.getWebServiceResponse(call, object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                logger.log("GetUser response: $jsonResponse")

                // An error body has no "_id", and gives an empty id before the error path runs.
                userId = jsonResponse.optString("_id")

                if (code == 200) {
                    handleSuccessResponse(jsonResponse)
                } else {
                    errorReporter.reportNonFatal(IllegalStateException("Get user failed, code: $code, jsonResponse: $jsonResponse"))
                    showErrorToast(jsonResponse)
                }
            }
        })
    }

    private fun handleSuccessResponse(jsonResponse: JSONObject) {
        val email = jsonResponse.getString("email")

        paymentManager.init(baseContext, userId, email)
        oneSignalFacade.register(userId)

        // persist user info
        sharedPreferencesWrapper.saveString("USER", jsonResponse.toString())

        // if trial has not expired, send the user to HomeActivity
        val trialExpiration = jsonResponse.optString("trialExpiration")
        // Joda parses the stored string as a date-time; isAfterNow is true only when the
        // expiration is later than the current instant.
        val trialStillActive = DateTime(trialExpiration).isAfterNow

        val status = jsonResponse.optString("status")
        // Both conditions are needed: status "trial" with a past expiration, or any other status,
        // goes on to the subscription check.
        val trialValid = status == "trial" && trialStillActive
        if (trialValid) {
            openHomeActivity()
        } else {
            checkSubscriptions()
        }
    }

    private fun openHomeActivity() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    private fun checkSubscriptions() {
        // The first lambda handles errors and the second handles success; on error the failure is
        // only reported and no screen is opened.
        paymentManager.getPurchaserInfo(
            { error ->
                errorReporter.reportNonFatal(IllegalStateException(error.toString()))
            },
            { purchaserInfo ->
                // access latest purchaserInfo
                val entitlementsDalbeVanPro = "affirm_it_pro"
                val hasDalbeVanProSubscription =
                    purchaserInfo.entitlements.get(entitlementsDalbeVanPro)?.isActive ?: false
                if (hasDalbeVanProSubscription) {
                    // user is subscribed
                    openHomeActivity()
                } else {
                    openChooseSubscriptionActivity()
                }
            }
        )
    }

    private fun openChooseSubscriptionActivity() {
        // user isn't subscribed
        val intent = Intent(this, ChooseSubscriptionActivity::class.java)
        // Passes "page" with the value "login" to the chooser screen.
        intent.putExtra("page", "login")
        startActivity(intent)
        finish()
    }

    private fun showErrorToast(jsonResponse: JSONObject) {
        val array = jsonResponse.getJSONArray("errors")
        // Only the first entry of the "errors" array is shown, as its toString text.
        val displayMsg = array.get(0)
        Toast.makeText(baseContext, displayMsg.toString(), Toast.LENGTH_LONG).show()
    }
}
