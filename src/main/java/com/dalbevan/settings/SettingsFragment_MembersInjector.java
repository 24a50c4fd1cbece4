/*
 * Fills the five injected fields of a SettingsFragment after the fragment already exists. The
 * constructor stores one provider per dependency. injectMembers resolves each provider in turn and
 * passes the value to a matching static setter, which assigns the field directly. Each static
 * setter can also be called on its own to set one field without resolving the rest.
 */
package com.dalbevan.settings;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.notification.OneSignalFacade;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * The fields hold providers rather than values, so each injectMembers call resolves its
   * dependencies at that moment.
   */
  private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;

  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<OneSignalFacade> oneSignalFacadeProvider;

  private final Provider<SettingsItemsFactory> settingsItemsFactoryProvider;

  /**
   * Parameters are taken in the same order that create() forwards them. All five types differ, so
   * any reordering fails to compile rather than wiring a field to the wrong value.
   */
  public SettingsFragment_MembersInjector(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<OneSignalFacade> oneSignalFacadeProvider,
      Provider<SettingsItemsFactory> settingsItemsFactoryProvider) {
    this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.oneSignalFacadeProvider = oneSignalFacadeProvider;
    this.settingsItemsFactoryProvider = settingsItemsFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<OneSignalFacade> oneSignalFacadeProvider,
      Provider<SettingsItemsFactory> settingsItemsFactoryProvider) {
    return new SettingsFragment_MembersInjector(retrofitServiceGeneratorProvider, sharedPreferencesWrapperProvider, errorReporterProvider, oneSignalFacadeProvider, settingsItemsFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are set in this fixed order. If a provider's get() throws, the fields before it are
    // already assigned and the later ones stay unset.
    injectRetrofitServiceGenerator(instance, retrofitServiceGeneratorProvider.get());
    injectSharedPreferencesWrapper(instance, sharedPreferencesWrapperProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectOneSignalFacade(instance, oneSignalFacadeProvider.get());
    injectSettingsItemsFactory(instance, settingsItemsFactoryProvider.get());
  }

  /**
   * This setter is static, so a caller can set this one field without building the injector. The
   * target field must be non-private and visible in this package.
   */
  public static void injectRetrofitServiceGenerator(SettingsFragment instance,
      RetrofitServiceGenerator retrofitServiceGenerator) {
    instance.retrofitServiceGenerator = retrofitServiceGenerator;
  }

  public static void injectSharedPreferencesWrapper(SettingsFragment instance,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    instance.sharedPreferencesWrapper = sharedPreferencesWrapper;
  }

  public static void injectErrorReporter(SettingsFragment instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectOneSignalFacade(SettingsFragment instance,
      OneSignalFacade oneSignalFacade) {
    instance.oneSignalFacade = oneSignalFacade;
  }

  public static void injectSettingsItemsFactory(SettingsFragment instance,
      SettingsItemsFactory settingsItemsFactory) {
    instance.settingsItemsFactory = settingsItemsFactory;
  }
}
