/*
 * Dagger factory that builds an ApiNetwork from an ApiService. Each get() resolves the service
 * from its provider and passes it to newInstance, which just calls the constructor.
 */
package com.dalbevan.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiNetwork_Factory implements Factory<ApiNetwork> {
  private final Provider<ApiService> apiServiceProvider;

  public ApiNetwork_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiNetwork get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ApiNetwork_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ApiNetwork_Factory(apiServiceProvider);
  }

  public static ApiNetwork newInstance(ApiService apiService) {
    return new ApiNetwork(apiService);
  }
}
