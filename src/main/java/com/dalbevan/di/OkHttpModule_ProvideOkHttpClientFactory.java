/*
 * Supplies an OkHttpClient by resolving a JsonHeaderInterceptor from its provider and handing it
 * to the providing method on the shared OkHttpModule INSTANCE. This class keeps no client, so
 * every get() resolves the interceptor and calls the module again. Whether one client is shared is
 * decided outside this class.
 */
package com.dalbevan.di;

import com.dalbevan.network.JsonHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<JsonHeaderInterceptor> jsonHeaderInterceptorProvider;

  public OkHttpModule_ProvideOkHttpClientFactory(
      Provider<JsonHeaderInterceptor> jsonHeaderInterceptorProvider) {
    this.jsonHeaderInterceptorProvider = jsonHeaderInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(jsonHeaderInterceptorProvider.get());
  }

  public static OkHttpModule_ProvideOkHttpClientFactory create(
      Provider<JsonHeaderInterceptor> jsonHeaderInterceptorProvider) {
    return new OkHttpModule_ProvideOkHttpClientFactory(jsonHeaderInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(JsonHeaderInterceptor jsonHeaderInterceptor) {
    // The module's result is checked here, and a null causes an exception instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideOkHttpClient(jsonHeaderInterceptor));
  }
}
