/*
 * Gson-serialized body sending email, reset token and new password, each under its lowercase JSON
 * key.
 */
package com.dalbevan.network

import com.google.gson.annotations.SerializedName

data class ResetPasswordBody(
    @SerializedName("email")
    val email: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("password")
    val password: String
)
