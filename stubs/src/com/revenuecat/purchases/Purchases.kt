// Stand-in for the RevenueCat billing SDK (com.revenuecat.purchases): Purchases and the callback-style
// extension functions the app calls. No store is reached: nothing is paid, a purchase always fails,
// a restore finds nothing, and only a test's grantEntitlementForTest makes an entitlement active.
// Callbacks arrive on the main thread.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import java.util.Date
import org.json.JSONObject

class Purchases private constructor() {

    fun setEmail(email: String?) {
        // There is no purchaser record to put it on.
    }

    companion object {
        @JvmStatic
        var debugLogsEnabled: Boolean = false

        private var instance: Purchases? = null
        private val granted = LinkedHashMap<String, EntitlementInfo>()

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance
                ?: throw UninitializedPropertyAccessException("Purchases.configure has not been called")

        /** The API key is not checked. */
        @JvmStatic
        fun configure(context: Context, apiKey: String, appUserID: String?): Purchases =
            Purchases().also { instance = it }

        /** For tests only: makes [identifier] active, as if [productIdentifier] had been bought. */
        @JvmStatic
        fun grantEntitlementForTest(identifier: String, productIdentifier: String, expirationDate: Date?) {
            granted[identifier] = EntitlementInfo(identifier, true, expirationDate, productIdentifier)
        }

        /** For tests only: drops every granted entitlement and the configured instance. */
        @JvmStatic
        fun resetForTest() {
            granted.clear()
            instance = null
        }

        internal fun purchaserInfo() = PurchaserInfo(EntitlementInfos(LinkedHashMap(granted)))

        internal fun onMainThread(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}

/**
 * onError is never called here, unlike the SDK, which reports fetch failures through it.
 */
fun Purchases.getPurchaserInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo) -> Unit) {
    val info = Purchases.purchaserInfo()
    Purchases.onMainThread { onSuccess(info) }
}

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo) -> Unit) {
    val info = Purchases.purchaserInfo()
    Purchases.onMainThread { onSuccess(info) }
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (Purchase, PurchaserInfo) -> Unit
) {
    Purchases.onMainThread { onError(PurchasesError("Payment is not available on this device"), false) }
}

/** The one offering lists the plans in billing/offerings.json on the class path. */
fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    // A missing or malformed file throws here on the caller's thread; onError is never called.
    val text = checkNotNull(Purchases::class.java.getResourceAsStream("/billing/offerings.json")) {
        "billing/offerings.json is not on the class path"
    }.bufferedReader().use { it.readText() }
    val plans = JSONObject(text).getJSONArray("packages")
    val packages = (0 until plans.length()).map { Package(SkuDetails(plans.getJSONObject(it).toString())) }
    val offerings = Offerings(Offering(packages))
    Purchases.onMainThread { onSuccess(offerings) }
}
