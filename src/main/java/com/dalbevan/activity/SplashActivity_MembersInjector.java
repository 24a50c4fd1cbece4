/*
 * Fills the six dependency fields of a SplashActivity from Dagger providers. A caller gets an
 * instance through create, which takes one Provider per dependency, and then calls injectMembers
 * with the activity. That call asks each provider for a value once, in a fixed order, and passes
 * it to a matching static setter that assigns one field. The static setters can also be called on
 * their own to set a single field. The activity's fields must be reachable from this package,
 * because they are assigned directly.
 */
package com.dalbevan.activity;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.notification.OneSignalFacade;
import com.dalbevan.payment.PaymentManager;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.Logger;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  // Providers are held instead of values, so each injectMembers call fetches its results anew;
  // whether they are new objects or shared ones depends on how each provider was built.
  private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<OneSignalFacade> oneSignalFacadeProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  public SplashActivity_MembersInjector(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<OneSignalFacade> oneSignalFacadeProvider, Provider<Logger> loggerProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider) {
    this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.oneSignalFacadeProvider = oneSignalFacadeProvider;
    this.loggerProvider = loggerProvider;
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
  }

  // Static factory with the same parameter order as the constructor; the six provider types all
  // differ, so swapped arguments fail to compile.
  public static MembersInjector<SplashActivity> create(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<OneSignalFacade> oneSignalFacadeProvider, Provider<Logger> loggerProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider) {
    return new SplashActivity_MembersInjector(retrofitServiceGeneratorProvider, paymentManagerProvider, errorReporterProvider, oneSignalFacadeProvider, loggerProvider, sharedPreferencesWrapperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each get() runs just before its own field is set, so an exception from one provider leaves
    // the earlier fields set and the later ones untouched.
    injectRetrofitServiceGenerator(instance, retrofitServiceGeneratorProvider.get());
    injectPaymentManager(instance, paymentManagerProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectOneSignalFacade(instance, oneSignalFacadeProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectSharedPreferencesWrapper(instance, sharedPreferencesWrapperProvider.get());
  }

  public static void injectRetrofitServiceGenerator(SplashActivity instance,
      RetrofitServiceGenerator retrofitServiceGenerator) {
    instance.retrofitServiceGenerator = retrofitServiceGenerator;
  }

  public static void injectPaymentManager(SplashActivity instance,
      PaymentManager paymentManager) {
    instance.paymentManager = paymentManager;
  }

  public static void injectErrorReporter(SplashActivity instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectOneSignalFacade(SplashActivity instance,
      OneSignalFacade oneSignalFacade) {
    instance.oneSignalFacade = oneSignalFacade;
  }

  public static void injectLogger(SplashActivity instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectSharedPreferencesWrapper(SplashActivity instance,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    instance.sharedPreferencesWrapper = sharedPreferencesWrapper;
  }
}
