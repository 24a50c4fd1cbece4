/*
 * Injects a single field, the error reporter, into a MyFileFragment. The provider given at
 * construction is asked for a value on each injectMembers call, and the result is assigned
 * directly.
 */
package com.dalbevan.fragment;

import com.dalbevan.errorReporting.ErrorReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFileFragment_MembersInjector implements MembersInjector<MyFileFragment> {
  private final Provider<ErrorReporter> errorReporterProvider;

  public MyFileFragment_MembersInjector(Provider<ErrorReporter> errorReporterProvider) {
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<MyFileFragment> create(
      Provider<ErrorReporter> errorReporterProvider) {
    return new MyFileFragment_MembersInjector(errorReporterProvider);
  }

  @Override
  public void injectMembers(MyFileFragment instance) {
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  /**
   * Public and static, so the field can be set with a ready value and no provider.
   */
  public static void injectErrorReporter(MyFileFragment instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
