// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics). No report leaves the device:
// a recorded exception goes to the device log with its stack trace.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Log.e("FirebaseCrashlytics", "Non-fatal exception", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
