/*
 * Injectable wrapper that records caught exceptions as non-fatal events in Firebase Crashlytics.
 */
package com.dalbevan.errorReporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject

class ErrorReporter @Inject constructor() {
    fun reportNonFatal(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
