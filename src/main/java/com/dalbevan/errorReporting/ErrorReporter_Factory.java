/*
 * Produces ErrorReporter objects with their no-argument constructor. create() always hands out the
 * same factory, held by the nested class, while get() builds a fresh reporter each time.
 */
package com.dalbevan.errorReporting;

import dagger.internal.Factory;

public final class ErrorReporter_Factory implements Factory<ErrorReporter> {
  @Override
  public ErrorReporter get() {
    return newInstance();
  }

  public static ErrorReporter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorReporter newInstance() {
    return new ErrorReporter();
  }

  private static final class InstanceHolder {
    private static final ErrorReporter_Factory INSTANCE = new ErrorReporter_Factory();
  }
}
