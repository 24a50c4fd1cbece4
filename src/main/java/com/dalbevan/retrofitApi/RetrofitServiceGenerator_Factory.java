/*
 * Dagger factory for a RetrofitServiceGenerator with no dependencies. create() returns one lazily
 * built factory, and get() constructs a fresh generator on each call.
 */
package com.dalbevan.retrofitApi;

import dagger.internal.Factory;

public final class RetrofitServiceGenerator_Factory implements Factory<RetrofitServiceGenerator> {
  @Override
  public RetrofitServiceGenerator get() {
    return newInstance();
  }

  public static RetrofitServiceGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetrofitServiceGenerator newInstance() {
    return new RetrofitServiceGenerator();
  }

  /**
   * This class is loaded on the first create(), so the factory is built exactly once.
   */
  private static final class InstanceHolder {
    private static final RetrofitServiceGenerator_Factory INSTANCE = new RetrofitServiceGenerator_Factory();
  }
}
