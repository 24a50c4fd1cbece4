/*
 * Retrofit endpoints for password reset: request a reset by email, then submit email, token and
 * new password.
 */
package com.dalbevan.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("user/request-password-reset")
    fun requestPasswordReset(@Body requestBody: RequestPasswordResetBody): Call<ResponseBody>

    @POST("user/reset-password")
    fun resetPassword(@Body requestBody: ResetPasswordBody): Call<ResponseBody>
}
