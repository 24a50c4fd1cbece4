/*
 * Formats a renewal date as day, full month name and year in the device locale, or "Unknown" when
 * no date is given.
 */
package com.dalbevan.settings.account

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class NextRenewalDateFormatter @Inject constructor() {

    /**
     * The locale is read once, when the formatter is constructed.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    fun format(nextRenewalDate: Date?): String {
        return if (nextRenewalDate == null) {
            "Unknown"
        } else {
            dateFormat.format(nextRenewalDate)
        }
    }

}
