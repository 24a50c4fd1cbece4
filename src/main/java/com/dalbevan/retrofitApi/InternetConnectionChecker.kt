package com.dalbevan.retrofitApi

import android.content.Context
import android.net.ConnectivityManager

object InternetConnectionChecker {

    /**
     * Whether the device has a connected network, as ACCESS_NETWORK_STATE lets it see.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the call gives null, which counts as offline rather than
        // throwing.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
