/*
 * Gson-serialized request body carrying the email that asks for a password reset.
 */
package com.dalbevan.network

import com.google.gson.annotations.SerializedName

data class RequestPasswordResetBody(
    @SerializedName("email")
    val email: String
)
