/*
 * Thin wrapper over RevenueCat. init configures the SDK for one user, and the other calls forward
 * their callbacks to the shared instance for purchaser info, restore, purchase and offerings. init
 * has to run first, since the shared instance is only set up by configure.
 */
package com.dalbevan.payment

import android.app.Activity
import android.content.Context
import com.dalbevan.R
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.getPurchaserInfoWith
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import javax.inject.Inject

class PaymentManager @Inject constructor() {

    fun init(context: Context, userId: String, email: String) {
        Purchases.debugLogsEnabled = false
        // The SDK key is read from string resources, not written into the code.
        val publicSdkKey: String = context.getString(com.dalbevan.R.string.Public_SDK_Key)
        Purchases.configure(context = context, apiKey = publicSdkKey, appUserID = userId)
        // The email is attached after configure, because setting it needs the shared instance to
        // exist.
        Purchases.sharedInstance.setEmail(email)
    }

    fun getPurchaserInfo(onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo) -> Unit) {
        Purchases.sharedInstance.getPurchaserInfoWith(onError, onSuccess)
    }

    fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo) -> Unit) {
        Purchases.sharedInstance.restorePurchasesWith(onError, onSuccess)
    }

    /**
     * The Boolean in onError comes from the library and marks a user cancellation; onSuccess
     * receives both the store purchase and the updated purchaser info.
     */
    fun purchasePackage(activity: Activity, packageToPurchase: Package, onError: (PurchasesError, Boolean) -> Unit, onSuccess: (Purchase, PurchaserInfo) -> Unit) {
        Purchases.sharedInstance.purchasePackageWith(activity, packageToPurchase, onError, onSuccess)
    }

    fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        Purchases.sharedInstance.getOfferingsWith(onError, onSuccess)
    }
}
