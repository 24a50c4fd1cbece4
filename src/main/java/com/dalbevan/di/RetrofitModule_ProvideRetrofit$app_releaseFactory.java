/*
 * Supplies a Retrofit by resolving an OkHttpClient and a GsonConverterFactory from their providers
 * and passing both to the held RetrofitModule object. It ends the network chain in this package,
 * taking the types returned by the OkHttp client factory and the converter factory, which in turn
 * takes Gson. Every get() resolves both inputs and asks the module again.
 */
package com.dalbevan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitModule_ProvideRetrofit$app_releaseFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public RetrofitModule_ProvideRetrofit$app_releaseFactory(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client is resolved before the converter
    // factory. If resolving the client throws, the converter provider is never asked.
    return provideRetrofit$app_release(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static RetrofitModule_ProvideRetrofit$app_releaseFactory create(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new RetrofitModule_ProvideRetrofit$app_releaseFactory(module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideRetrofit$app_release(RetrofitModule module,
      OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
    // The module's Retrofit is checked for null, and an exception is thrown rather than a null
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit$app_release(okHttpClient, gsonConverterFactory));
  }
}
