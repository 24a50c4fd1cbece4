/*
 * Reads and writes string values in one private SharedPreferences file, using the key names
 * gathered as constants in the companion object. Each call looks the file up again from the
 * injected application context. Saves go through apply rather than commit.
 */
package com.dalbevan.utils

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SharedPreferencesWrapper @Inject constructor(@ApplicationContext private val context: Context) {

    /******************
     * Generic methods
     ******************/

    fun saveString(key: String, value: String?) {
        // apply updates the in-memory values at once and writes to disk in the background; saving
        // a null value removes the key.
        getPreferences().edit().putString(key, value).apply()
    }

    /******************
     * Retrieve methods
     ******************/

    fun getString(key: String): String? {
        // A missing key, including one saved as null, comes back as an empty string rather than
        // null.
        return getPreferences().getString(key, "")
    }

    private fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences(LEGACY_PREFS_NAME, Context.MODE_PRIVATE)
    }

    companion object {

/************
* Constants
*************/

        const val ACCESS_TOKEN = "ACCESS_TOKEN"
        const val REMINDER = "REMINDER"
        const val USER = "USER"
        const val HOME = "HOME"
        const val ONBOARD = "ONBOARD"
        const val ONBOARDSAVE = "ONBOARDSAVE"
        const val AFFIRMATION = "AFFIRMATION"
        const val MEDIA = "MEDIA"
        const val AFFIRMTABLIST = "AFFIRMTABLIST"
        const val MYCOLLECTION = "MYCOLLECTION"
        const val PHOTO = "PHOTO"
        const val AFFIRMTABLISTCOLLECTION = "AFFIRMTABLISTCOLLECTION"
        const val DEFAULT = "DEFAULT"
        const val RANDOM = "RANDOM"
        const val EDITAFFIRMATION = "EDITAFFIRMATION"
        const val IS0DAYS = "IS0DAYS"
        const val IS1DAYS = "IS1DAYS"
        const val IS2DAYS = "IS2DAYS"
        const val DAYDIFF = "DAYDIFF"
    }
}

/**
 * Renaming this file would leave values saved under the old name unread.
 */
private const val LEGACY_PREFS_NAME = "SmartAssistancePreferance"
