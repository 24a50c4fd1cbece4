/*
 * Dagger factory that builds a SettingsItemsFactory from an ErrorReporter and a
 * SharedPreferencesWrapper. create() captures both providers, and they are resolved only when
 * get() runs. newInstance then passes the two values to the constructor in that order.
 */
package com.dalbevan.settings;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsItemsFactory_Factory implements Factory<SettingsItemsFactory> {
  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  public SettingsItemsFactory_Factory(Provider<ErrorReporter> errorReporterProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
  }

  @Override
  public SettingsItemsFactory get() {
    // Java evaluates arguments left to right, so errorReporterProvider is resolved first. If it
    // throws, the preferences provider is never asked.
    return newInstance(errorReporterProvider.get(), sharedPreferencesWrapperProvider.get());
  }

  public static SettingsItemsFactory_Factory create(
      Provider<ErrorReporter> errorReporterProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider) {
    return new SettingsItemsFactory_Factory(errorReporterProvider, sharedPreferencesWrapperProvider);
  }

  public static SettingsItemsFactory newInstance(ErrorReporter errorReporter,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    return new SettingsItemsFactory(errorReporter, sharedPreferencesWrapper);
  }
}
