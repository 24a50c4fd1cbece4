/*
 * Turns a Gson instance into a converter factory, joins it with the injected OkHttp client into a
 * Retrofit instance, and creates ApiService from that instance.
 */
package com.dalbevan.di

import com.dalbevan.network.ApiService
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.Reusable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RetrofitModule {

    @Provides
    @Reusable
    internal fun provideGson(): Gson = Gson()

    @Provides
    @Reusable
    internal fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory =
        GsonConverterFactory.create(gson)

    /**
     * Retrofit requires the base URL to end in a slash, and ApiService's relative paths resolve
     * against it.
     */
    @Provides
    @Reusable
    internal fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://app-backend.example/")
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()

    /**
     * Unscoped, so each injection has Retrofit create a new proxy for the interface.
     */
    @Provides
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

}
