package com.dalbevan.network

import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

/**
 * Runs the ApiService calls and answers through ApiCallCallback. Retrofit delivers its callbacks on
 * the main thread, so the callback may touch views.
 */
class ApiNetwork @Inject constructor(private val apiService: ApiService) {

    fun requestPasswordReset(email: String, callback: ApiCallCallback) {
        // enqueue returns at once, and the result arrives later through the callback.
        apiService.requestPasswordReset(RequestPasswordResetBody(email)).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    callback.onSuccess()
                } else {
                    // This branch handles non-2xx statuses.
                    callback.onFailure(errorMessage(response))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // This covers I/O and conversion failures. When the Throwable has no message,
                // "Server Error" is shown.
                callback.onFailure(t.message ?: "Server Error")
            }
        })
    }

    /**
     * The server's first error message ({"errors": [...]}), else the HTTP status line.
     */
    private fun errorMessage(response: Response<ResponseBody>): String =
        try {
            // A missing body becomes "". That, a non-JSON body, or an empty "errors" array throws
            // JSONException, so for example a bodiless 404 yields "404 Not Found".
            JSONObject(response.errorBody()?.string().orEmpty()).getJSONArray("errors").getString(0)
        } catch (e: JSONException) {
            "${response.code()} ${response.message()}"
        }
}
