/*
 * Builds Retrofit service implementations against ServerUrl.base with Gson conversion. The OkHttp
 * and Retrofit builders are made once at construction. Each createService call then builds a fresh
 * client and Retrofit from them, so services share configuration but not instances.
 */
package com.dalbevan.retrofitApi

import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitServiceGenerator @Inject constructor() {

    private var retrofit: Retrofit? = null
    private val httpClient: OkHttpClient.Builder
    private val builder: Retrofit.Builder
    init {
        httpClient = enableLoggingIfNeeded(OkHttpClient.Builder())
        builder = Retrofit.Builder()
                .baseUrl(ServerUrl.base)
                .addConverterFactory(GsonConverterFactory.create())
    }

    private fun enableLoggingIfNeeded(httpClientBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        return httpClientBuilder
    }

    fun <S> createService(serviceClass: Class<S>): S {
        builder.client(httpClient.build())
        retrofit = builder.build()

        return retrofit!!.create(serviceClass)
    }

}
