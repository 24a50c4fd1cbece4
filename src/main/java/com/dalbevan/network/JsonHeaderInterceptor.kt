package com.dalbevan.network

import com.dalbevan.utils.ContentType
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Marks every request as JSON, in what it sends and what it accepts back.
 */
class JsonHeaderInterceptor @Inject constructor() : Interceptor {

    /**
     * header() replaces any earlier value rather than adding, so each request carries exactly one
     * of each.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Content-Type", ContentType.JSON)
                .header("Accept", ContentType.JSON)
                .build()
        )
}
