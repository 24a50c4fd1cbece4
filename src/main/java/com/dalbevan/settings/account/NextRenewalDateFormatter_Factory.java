/*
 * Dagger factory for a NextRenewalDateFormatter with no dependencies. get() delegates to
 * newInstance, so both produce a new formatter on each call.
 */
package com.dalbevan.settings.account;

import dagger.internal.Factory;

public final class NextRenewalDateFormatter_Factory implements Factory<NextRenewalDateFormatter> {
  @Override
  public NextRenewalDateFormatter get() {
    return newInstance();
  }

  public static NextRenewalDateFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NextRenewalDateFormatter newInstance() {
    return new NextRenewalDateFormatter();
  }

  /**
   * The JVM creates INSTANCE once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final NextRenewalDateFormatter_Factory INSTANCE = new NextRenewalDateFormatter_Factory();
  }
}
