/*
 * Turns a day count into the label shown for days until renewal.
 */
package com.dalbevan.settings.account

import javax.inject.Inject

class DaysUntilSubscriptionRenewsFormatter @Inject constructor() {

    fun format(daysUntilSubscriptionRenews: Long): String {
        return when {
            // 20 years or more
            daysUntilSubscriptionRenews >= 7300 -> "Not Applicable"
            // Only exactly one gets the singular form, so 0 and negative counts read as "0 Days"
            // or "-2 Days".
            daysUntilSubscriptionRenews == 1L -> "1 Day"
            else -> "$daysUntilSubscriptionRenews Days"
        }
    }
}
