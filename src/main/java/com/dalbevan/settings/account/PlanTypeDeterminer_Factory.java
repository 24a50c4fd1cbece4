/*
 * Dagger factory for a PlanTypeDeterminer with no dependencies. create() returns one shared
 * factory held in InstanceHolder, and every get() constructs a new determiner.
 */
package com.dalbevan.settings.account;

import dagger.internal.Factory;

public final class PlanTypeDeterminer_Factory implements Factory<PlanTypeDeterminer> {
  @Override
  public PlanTypeDeterminer get() {
    return newInstance();
  }

  public static PlanTypeDeterminer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlanTypeDeterminer newInstance() {
    return new PlanTypeDeterminer();
  }

  private static final class InstanceHolder {
    private static final PlanTypeDeterminer_Factory INSTANCE = new PlanTypeDeterminer_Factory();
  }
}
