/*
 * Derives a plan label from the last dot- or underscore-separated part of a product identifier.
 */
package com.dalbevan.settings.account

import java.util.Locale
import javax.inject.Inject

class PlanTypeDeterminer @Inject constructor() {

    fun determinePlanTypeFromIdentifier(productIdentifier: String?): String {
        if (productIdentifier == null) {
            return "Unknown"
        }

        // An identifier with no separator splits into just itself, which is filtered out and gives
        // "Unknown". For example, "pro.monthly" gives "Monthly Plan".
        val planType = productIdentifier
            .split(".", "_")
            .lastOrNull { it != productIdentifier }
        return if (planType != null) {
            "${planType.capitalize(Locale.ROOT)} Plan"
        } else {
            "Unknown"
        }
    }

}
