/*
 * Sets two fields on a ManifestOnboardingFragment, the shared-preferences wrapper and the error
 * reporter, under Dagger's MembersInjector contract. The providers are stored at construction and
 * each is asked once per injectMembers call. Their values go into the fragment through static
 * setters.
 */
package com.dalbevan.fragment;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManifestOnboardingFragment_MembersInjector implements MembersInjector<ManifestOnboardingFragment> {
  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public ManifestOnboardingFragment_MembersInjector(
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<ManifestOnboardingFragment> create(
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new ManifestOnboardingFragment_MembersInjector(sharedPreferencesWrapperProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(ManifestOnboardingFragment instance) {
    injectSharedPreferencesWrapper(instance, sharedPreferencesWrapperProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  /**
   * Can be called on its own to set just this field with a ready value, bypassing the stored
   * providers.
   */
  public static void injectSharedPreferencesWrapper(ManifestOnboardingFragment instance,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    instance.sharedPreferencesWrapper = sharedPreferencesWrapper;
  }

  public static void injectErrorReporter(ManifestOnboardingFragment instance,
      ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
