/*
 * Sets four dependency fields on a MainActionDetailsFragment: the Retrofit service generator, the
 * shared-preferences wrapper, the notifications helper and the error reporter. It follows Dagger's
 * MembersInjector contract. The providers arrive once, through the constructor or the static
 * create factory, and stay in final fields. Each injectMembers call then calls get() on every
 * provider and hands the result to a static setter that assigns the fragment's field.
 */
package com.dalbevan.fragment;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.notification.NotificationsHelper;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActionDetailsFragment_MembersInjector implements MembersInjector<MainActionDetailsFragment> {
  private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;

  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public MainActionDetailsFragment_MembersInjector(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Returns the same object the constructor would build, but typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MainActionDetailsFragment> create(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new MainActionDetailsFragment_MembersInjector(retrofitServiceGeneratorProvider, sharedPreferencesWrapperProvider, notificationsHelperProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(MainActionDetailsFragment instance) {
    injectRetrofitServiceGenerator(instance, retrofitServiceGeneratorProvider.get());
    injectSharedPreferencesWrapper(instance, sharedPreferencesWrapperProvider.get());
    injectNotificationsHelper(instance, notificationsHelperProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  public static void injectRetrofitServiceGenerator(MainActionDetailsFragment instance,
      RetrofitServiceGenerator retrofitServiceGenerator) {
    instance.retrofitServiceGenerator = retrofitServiceGenerator;
  }

  public static void injectSharedPreferencesWrapper(MainActionDetailsFragment instance,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    instance.sharedPreferencesWrapper = sharedPreferencesWrapper;
  }

  /**
   * Static, so a caller can set only the notifications helper with a value it already holds. The
   * direct assignment requires that field to be non-private.
   */
  public static void injectNotificationsHelper(MainActionDetailsFragment instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectErrorReporter(MainActionDetailsFragment instance,
      ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
