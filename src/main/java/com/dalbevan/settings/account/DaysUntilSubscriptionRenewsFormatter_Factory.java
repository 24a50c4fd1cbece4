/*
 * Dagger factory for a DaysUntilSubscriptionRenewsFormatter, which takes no constructor arguments.
 * create() always returns the same factory, while get() and newInstance() build a new formatter on
 * every call.
 */
package com.dalbevan.settings.account;

import dagger.internal.Factory;

public final class DaysUntilSubscriptionRenewsFormatter_Factory implements Factory<DaysUntilSubscriptionRenewsFormatter> {
  @Override
  public DaysUntilSubscriptionRenewsFormatter get() {
    return newInstance();
  }

  public static DaysUntilSubscriptionRenewsFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DaysUntilSubscriptionRenewsFormatter newInstance() {
    return new DaysUntilSubscriptionRenewsFormatter();
  }

  /**
   * This holder is initialized once, on first access.
   */
  private static final class InstanceHolder {
    private static final DaysUntilSubscriptionRenewsFormatter_Factory INSTANCE = new DaysUntilSubscriptionRenewsFormatter_Factory();
  }
}
