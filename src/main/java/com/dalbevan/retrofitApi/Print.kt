package com.dalbevan.retrofitApi

import android.util.Log
import com.dalbevan.BuildConfig

object Print {

    /**
     * Debug print of requests and responses; release builds print nothing.
     */
    fun makePrint(message: String) {
        // The check keeps request and response text out of release logcat.
        if (BuildConfig.DEBUG) Log.d("Print", message)
    }
}
