/*
 * Writes debug-level log messages under one fixed tag, and only in debug builds.
 */
package com.dalbevan.utils

import android.util.Log
import com.dalbevan.BuildConfig
import javax.inject.Inject

class Logger @Inject constructor() {

    private val tag = "DalbeVanLog"

    fun log(message: String) {
        if (BuildConfig.DEBUG) Log.d(tag, message)
    }

}
