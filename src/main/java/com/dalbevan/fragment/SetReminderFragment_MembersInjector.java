/*
 * Sets five dependency fields on a SetReminderFragment: the shared-preferences wrapper, the
 * Retrofit service generator, the notifications helper, the error reporter and a Gson instance.
 * Under Dagger's MembersInjector contract, the five providers are captured once by the constructor
 * or create and kept in final fields. Every injectMembers call pulls one value from each provider
 * and routes it through a static setter that assigns the fragment's field. Unlike the other
 * fragment injectors here, the preferences wrapper comes before the generator in both the
 * parameter lists and the injection order.
 */
package com.dalbevan.fragment;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.notification.NotificationsHelper;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.SharedPreferencesWrapper;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetReminderFragment_MembersInjector implements MembersInjector<SetReminderFragment> {
  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<Gson> gsonProvider;

  public SetReminderFragment_MembersInjector(
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SetReminderFragment> create(
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<Gson> gsonProvider) {
    return new SetReminderFragment_MembersInjector(sharedPreferencesWrapperProvider, retrofitServiceGeneratorProvider, notificationsHelperProvider, errorReporterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SetReminderFragment instance) {
    injectSharedPreferencesWrapper(instance, sharedPreferencesWrapperProvider.get());
    injectRetrofitServiceGenerator(instance, retrofitServiceGeneratorProvider.get());
    injectNotificationsHelper(instance, notificationsHelperProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSharedPreferencesWrapper(SetReminderFragment instance,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    instance.sharedPreferencesWrapper = sharedPreferencesWrapper;
  }

  public static void injectRetrofitServiceGenerator(SetReminderFragment instance,
      RetrofitServiceGenerator retrofitServiceGenerator) {
    instance.retrofitServiceGenerator = retrofitServiceGenerator;
  }

  public static void injectNotificationsHelper(SetReminderFragment instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectErrorReporter(SetReminderFragment instance,
      ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  /**
   * Sets only the Gson field, for a caller that already holds a Gson and needs no provider.
   */
  public static void injectGson(SetReminderFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
