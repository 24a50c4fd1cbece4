/*
 * Dagger factory for a PaymentManager with no dependencies. create() hands out one shared factory
 * from InstanceHolder, while every get() builds a new manager.
 */
package com.dalbevan.payment;

import dagger.internal.Factory;

public final class PaymentManager_Factory implements Factory<PaymentManager> {
  @Override
  public PaymentManager get() {
    return newInstance();
  }

  public static PaymentManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentManager newInstance() {
    return new PaymentManager();
  }

  private static final class InstanceHolder {
    private static final PaymentManager_Factory INSTANCE = new PaymentManager_Factory();
  }
}
