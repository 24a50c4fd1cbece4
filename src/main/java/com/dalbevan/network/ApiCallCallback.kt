/*
 * Callback contract reporting whether an API call succeeded or failed with a message.
 */
package com.dalbevan.network

interface ApiCallCallback {
    fun onSuccess()
    fun onFailure(errorMessage: String)
}
