// Stand-in for the RevenueCat billing SDK (com.revenuecat.purchases): the purchaser's entitlements.
package com.revenuecat.purchases

import java.util.Date

class PurchaserInfo internal constructor(val entitlements: EntitlementInfos) {
    override fun toString() = "PurchaserInfo(entitlements=$entitlements)"
}

/**
 * Only lookup by identifier is offered here, while RevenueCat's EntitlementInfos also exposes the
 * all and active maps.
 */
class EntitlementInfos internal constructor(private val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]

    override fun toString() = all.values.toString()
}

class EntitlementInfo internal constructor(
    private val identifier: String,
    val isActive: Boolean,
    val expirationDate: Date?,
    val productIdentifier: String
) {
    override fun toString() =
        "EntitlementInfo(identifier=$identifier, isActive=$isActive, expirationDate=$expirationDate, productIdentifier=$productIdentifier)"
}
