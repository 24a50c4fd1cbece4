// Stand-in for the RevenueCat billing SDK (com.revenuecat.purchases): offerings, their packages, and
// the error type its callbacks hand back.
package com.revenuecat.purchases

import com.android.billingclient.api.SkuDetails

class Offerings internal constructor(val current: Offering?)

class Offering internal constructor(val availablePackages: List<Package>)

class Package internal constructor(val product: SkuDetails) {
    override fun toString() = "Package(product=$product)"
}

class PurchasesError internal constructor(private val message: String) {
    override fun toString() = "PurchasesError(message=$message)"
}
