/*
 * Shows the signed-in user's account screen. Name and email come straight from the JSON stored
 * under the "USER" preference, and subscription details are then requested from the payment
 * manager. When the "affirm_it_pro" entitlement is active, its expiration date feeds the
 * renewal-date formatter and a whole-day countdown computed locally, and its product identifier
 * feeds the plan-type determiner. Otherwise all three fields show one localized not-available
 * string. All rendering writes into the view binding, so the binding must be inflated before any
 * other step runs.
 */
package com.dalbevan.settings.account

import android.os.Bundle
import com.dalbevan.R
import com.dalbevan.databinding.ActivityAccountInfoBinding
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.payment.PaymentManager
import com.dalbevan.utils.Logger
import com.dalbevan.utils.SharedPreferencesWrapper
import com.revenuecat.purchases.EntitlementInfo
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class AccountInfoActivity : Hilt_AccountInfoActivity() {

    /**
     * Inflated in onCreate; every render method writes through it, so none may run before that.
     */
    private lateinit var binding: ActivityAccountInfoBinding

    @Inject
    lateinit var paymentManager: PaymentManager

    @Inject
    lateinit var planTypeDeterminer: PlanTypeDeterminer

    @Inject
    lateinit var nextRenewalDateFormatter: NextRenewalDateFormatter

    @Inject
    lateinit var daysUntilSubscriptionRenewsFormatter: DaysUntilSubscriptionRenewsFormatter

    @Inject
    lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var errorReporter: ErrorReporter

    /**
     * The binding is inflated and set as content before listeners and data loading, because both
     * touch its views. Stored profile text appears at once, while subscription fields fill in only
     * when the payment callback fires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initInteractions()
        fetchData()
    }

    private fun initInteractions() {
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    private fun fetchData() {
        displayDataFromPrefs()
        getPurchaserInfo()
    }

    /**
     * JSONObject throws if the stored value is not valid JSON. optString yields an empty string
     * for a missing key, so an absent name or email renders as blank text.
     */
    private fun displayDataFromPrefs() {
        val userJsonString = sharedPreferencesWrapper.getString("USER")
        val userJsonObject = JSONObject(userJsonString)
        val userName: String = userJsonObject.optString(
            "name"
        )
        renderName(userName)
        val email: String = userJsonObject.optString("email")
        renderEmail(email)
    }

    private fun renderName(userName: String) {
        binding.name.text = userName
    }

    private fun renderEmail(email: String) {
        binding.email.text = email
    }

    /**
     * The first callback turns a purchaser-info error into a non-fatal report and leaves the
     * subscription fields untouched. The second callback chooses the view from the entitlement.
     */
    private fun getPurchaserInfo() {
        paymentManager.getPurchaserInfo(
            { errorReporter.reportNonFatal(IllegalStateException(it.toString())) },
            {
                logger.log("purchaserInfo: $it")
                val entitlementInfo: EntitlementInfo? = it.entitlements["affirm_it_pro"]
                // A missing entitlement and an inactive one are treated alike.
                if (entitlementInfo != null && entitlementInfo.isActive) {
                    renderActiveSubscriptionView(entitlementInfo)
                } else {
                    renderNoActiveSubscriptionView()
                }
            }
        )
    }

    /**
     * expirationDate may be null, in which case the renewal formatter shows "Unknown".
     */
    private fun renderActiveSubscriptionView(entitlementInfo: EntitlementInfo) {
        val expirationDate: Date? = entitlementInfo.expirationDate
        val daysUntilSubscriptionRenews = getDayGap(expirationDate)
        renderNextRenewalDate(nextRenewalDateFormatter.format(expirationDate))
        renderDaysUntilSubscriptionRenews(daysUntilSubscriptionRenewsFormatter.format(daysUntilSubscriptionRenews))
        renderPlanType(planTypeDeterminer.determinePlanTypeFromIdentifier(entitlementInfo.productIdentifier))
    }

    /**
     * Computes whole days until expiration. The current time and the expiration date are both
     * rewritten into "yyyy-MM-dd HH:mm:ss" text, parsed back, and subtracted. Any exception along
     * the way is reported and the initial 0 is returned, which the days formatter shows as "0
     * Days".
     */
    private fun getDayGap(expirationDate: Date?): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        var day:Long = 0
        try {
            val calendar = Calendar.getInstance()
            val dateCalender = dateFormat.format(calendar.time)
            val futureDate = dateFormat.parse(getFormatDateTimeTo24Hrs(dateCalender!!))
            // Rebuilds the expiration from its toString text, joining the date part and the time
            // part with a space to match dateFormat.
            val nextDate = dateFormat.parse(getFormatDateExp(
                expirationDate.toString()) + " " + getFormatTimeExp(expirationDate.toString()))

            val diff = nextDate.time - futureDate.time
            // Long division truncates toward zero: a gap of 36 hours gives 1, and an expiration 12
            // hours in the past gives 0 rather than -1.
            day = diff / (24 * 60 * 60 * 1000)
        }
        catch (e:Exception){
            errorReporter.reportNonFatal(e)
        }

        return day
    }

    /**
     * The same localized string fills all three subscription fields.
     */
    private fun renderNoActiveSubscriptionView() {
        val notAvailable = getString(R.string.account_info_screen_no_active_subscription)
        renderNextRenewalDate(notAvailable)
        renderDaysUntilSubscriptionRenews(notAvailable)
        renderPlanType(notAvailable)
    }

    /**
     * Rewrites "dd-MMM-yyyy" text as "yyyy-MM-dd". If parsing fails, it reports the error and
     * returns the input unchanged, leaving the caller's parse to accept or reject it.
     */
    private fun getFormatDateTimeTo24Hrs(dateTime: String): String {

        // Input Date Format.
        val currentFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ROOT)

        // Expected Date Format.
        val expectedFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

        try {
            val changeDate = currentFormat.parse(dateTime)
            return expectedFormat.format(changeDate!!)
        } catch (e: ParseException) {
            errorReporter.reportNonFatal(e)
        }

        return dateTime
    }

    /**
     * Expects the java.util.Date toString layout, whose English day, month and zone names match
     * Locale.ROOT, and keeps only the date part. Unparsable input is reported and returned as is.
     */
    private fun getFormatDateExp(dateTime: String): String {

        // Input Date Format.
        val currentFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ROOT)

        // Expected Date Format.
        val expectedFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

        try {
            val changeDate = currentFormat.parse(dateTime)
            return expectedFormat.format(changeDate!!)
        } catch (e: ParseException) {
            errorReporter.reportNonFatal(e)
        }

        return dateTime
    }


    /**
     * Uses the same parse as getFormatDateExp but keeps only the time of day, in the device's
     * default time zone.
     */
    private fun getFormatTimeExp(dateTime: String): String {

        // Input Date Format.
        val currentFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ROOT)

        // Expected Date Format.
        val expectedFormat = SimpleDateFormat("HH:mm:ss", Locale.ROOT)

        try {
            val changeDate = currentFormat.parse(dateTime)
            return expectedFormat.format(changeDate!!)
        } catch (e: ParseException) {
            errorReporter.reportNonFatal(e)
        }

        return dateTime
    }

    private fun renderDaysUntilSubscriptionRenews(text: String) {
        binding.daysUntilSubscriptionRenews.text = text
    }

    private fun renderPlanType(planType: String) {
        binding.planType.text = planType
    }

    private fun renderNextRenewalDate(nextRenewalDate: String) {
        binding.nextRenewalDate.text = nextRenewalDate
    }

}
