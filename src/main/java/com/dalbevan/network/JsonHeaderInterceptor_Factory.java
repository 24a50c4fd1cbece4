/*
 * Dagger factory for a JsonHeaderInterceptor, which takes no dependencies, so get() and
 * newInstance() both just call the no-argument constructor.
 */
package com.dalbevan.network;

import dagger.internal.Factory;

public final class JsonHeaderInterceptor_Factory implements Factory<JsonHeaderInterceptor> {
  @Override
  public JsonHeaderInterceptor get() {
    return newInstance();
  }

  public static JsonHeaderInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JsonHeaderInterceptor newInstance() {
    return new JsonHeaderInterceptor();
  }

  /**
   * The JVM initializes this holder class once, on the first create(), so every caller shares one
   * factory without locking.
   */
  private static final class InstanceHolder {
    private static final JsonHeaderInterceptor_Factory INSTANCE = new JsonHeaderInterceptor_Factory();
  }
}
