/*
 * Fills the four dependency fields of an AffirmationCollectionDetailsFragment: the
 * shared-preferences wrapper, the Retrofit service generator, the notifications helper and the
 * error reporter. The constructor captures one provider for each. injectMembers resolves every
 * provider and hands each value to a static setter, which writes it straight into the matching
 * fragment field. The setters can also be called on their own when a caller already holds a value.
 */
package com.dalbevan.fragment;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.notification.NotificationsHelper;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AffirmationCollectionDetailsFragment_MembersInjector implements MembersInjector<AffirmationCollectionDetailsFragment> {
  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public AffirmationCollectionDetailsFragment_MembersInjector(
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Builds a new injector on each call and returns it as the interface type, so callers see only
   * injectMembers.
   */
  public static MembersInjector<AffirmationCollectionDetailsFragment> create(
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new AffirmationCollectionDetailsFragment_MembersInjector(sharedPreferencesWrapperProvider, retrofitServiceGeneratorProvider, notificationsHelperProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(AffirmationCollectionDetailsFragment instance) {
    injectSharedPreferencesWrapper(instance, sharedPreferencesWrapperProvider.get());
    injectRetrofitServiceGenerator(instance, retrofitServiceGeneratorProvider.get());
    injectNotificationsHelper(instance, notificationsHelperProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  public static void injectSharedPreferencesWrapper(
      AffirmationCollectionDetailsFragment instance,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    // This is a plain assignment with no null check, so passing null leaves the field null. The
    // other three setters behave the same way.
    instance.sharedPreferencesWrapper = sharedPreferencesWrapper;
  }

  public static void injectRetrofitServiceGenerator(
      AffirmationCollectionDetailsFragment instance,
      RetrofitServiceGenerator retrofitServiceGenerator) {
    instance.retrofitServiceGenerator = retrofitServiceGenerator;
  }

  public static void injectNotificationsHelper(AffirmationCollectionDetailsFragment instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectErrorReporter(AffirmationCollectionDetailsFragment instance,
      ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
