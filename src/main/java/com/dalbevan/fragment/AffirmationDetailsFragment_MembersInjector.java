/*
 * Supplies an AffirmationDetailsFragment with the same four dependencies as the collection-details
 * fragment: the Retrofit service generator, the shared-preferences wrapper, the notifications
 * helper and the error reporter. Here the service generator comes first in fields, parameters and
 * injection order. Providers are stored at construction. injectMembers resolves each one and
 * passes the value to a static setter that assigns the fragment field directly.
 */
package com.dalbevan.fragment;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.notification.NotificationsHelper;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AffirmationDetailsFragment_MembersInjector implements MembersInjector<AffirmationDetailsFragment> {
  private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;

  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public AffirmationDetailsFragment_MembersInjector(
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
   * Each call returns a fresh injector, typed as the interface so that only injectMembers is
   * visible.
   */
  public static MembersInjector<AffirmationDetailsFragment> create(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new AffirmationDetailsFragment_MembersInjector(retrofitServiceGeneratorProvider, sharedPreferencesWrapperProvider, notificationsHelperProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(AffirmationDetailsFragment instance) {
    injectRetrofitServiceGenerator(instance, retrofitServiceGeneratorProvider.get());
    injectSharedPreferencesWrapper(instance, sharedPreferencesWrapperProvider.get());
    injectNotificationsHelper(instance, notificationsHelperProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  public static void injectRetrofitServiceGenerator(AffirmationDetailsFragment instance,
      RetrofitServiceGenerator retrofitServiceGenerator) {
    // The value is stored as given, with no null check. Calling this again overwrites the earlier
    // value, and the same holds for the setters below.
    instance.retrofitServiceGenerator = retrofitServiceGenerator;
  }

  public static void injectSharedPreferencesWrapper(AffirmationDetailsFragment instance,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    instance.sharedPreferencesWrapper = sharedPreferencesWrapper;
  }

  public static void injectNotificationsHelper(AffirmationDetailsFragment instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectErrorReporter(AffirmationDetailsFragment instance,
      ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
