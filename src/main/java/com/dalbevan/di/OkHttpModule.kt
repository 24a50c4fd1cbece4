/*
 * Builds the HTTP client that Retrofit uses: the JSON header interceptor is added, the builder
 * passes through enableLoggingIfNeeded, then it is built.
 */
package com.dalbevan.di

import com.dalbevan.network.JsonHeaderInterceptor
import dagger.Module
import dagger.Provides
import dagger.Reusable
import okhttp3.OkHttpClient

@Module
object OkHttpModule {

    @Provides
    @Reusable
    fun provideOkHttpClient(jsonHeaderInterceptor: JsonHeaderInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(jsonHeaderInterceptor).run {
                enableLoggingIfNeeded(this)
            }
            .build()

    private fun enableLoggingIfNeeded(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
    }

}
