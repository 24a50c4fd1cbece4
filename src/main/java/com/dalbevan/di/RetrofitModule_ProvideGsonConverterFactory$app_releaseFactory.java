/*
 * Supplies a GsonConverterFactory by resolving a Gson from its provider and passing it to the held
 * RetrofitModule object. It consumes the type the Gson factory in this package returns, and the
 * Retrofit factory consumes the type this one returns. Each get() resolves a Gson and calls the
 * module again.
 */
package com.dalbevan.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitModule_ProvideGsonConverterFactory$app_releaseFactory implements Factory<GsonConverterFactory> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  public RetrofitModule_ProvideGsonConverterFactory$app_releaseFactory(RetrofitModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The Gson is fetched before the module call, once per get().
    return provideGsonConverterFactory$app_release(module, gsonProvider.get());
  }

  public static RetrofitModule_ProvideGsonConverterFactory$app_releaseFactory create(
      RetrofitModule module, Provider<Gson> gsonProvider) {
    return new RetrofitModule_ProvideGsonConverterFactory$app_releaseFactory(module, gsonProvider);
  }

  public static GsonConverterFactory provideGsonConverterFactory$app_release(
      RetrofitModule module, Gson gson) {
    // A null from the module causes an exception here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(module.provideGsonConverterFactory$app_release(gson));
  }
}
