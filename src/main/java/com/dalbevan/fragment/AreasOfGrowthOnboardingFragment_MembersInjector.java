/*
 * Gives an AreasOfGrowthOnboardingFragment its shared-preferences wrapper, Retrofit service
 * generator and error reporter. Here the preferences wrapper comes first throughout. Providers are
 * captured at construction. injectMembers resolves each provider in field order and passes the
 * result to a static setter that writes the fragment field directly. The setters can be used alone
 * with values the caller already holds.
 */
package com.dalbevan.fragment;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreasOfGrowthOnboardingFragment_MembersInjector implements MembersInjector<AreasOfGrowthOnboardingFragment> {
  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public AreasOfGrowthOnboardingFragment_MembersInjector(
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Creates a separate injector on every call and exposes it only through the interface.
   */
  public static MembersInjector<AreasOfGrowthOnboardingFragment> create(
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new AreasOfGrowthOnboardingFragment_MembersInjector(sharedPreferencesWrapperProvider, retrofitServiceGeneratorProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(AreasOfGrowthOnboardingFragment instance) {
    injectSharedPreferencesWrapper(instance, sharedPreferencesWrapperProvider.get());
    injectRetrofitServiceGenerator(instance, retrofitServiceGeneratorProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  public static void injectSharedPreferencesWrapper(AreasOfGrowthOnboardingFragment instance,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    // No null check is made, so the field takes whatever value is passed. The same applies to the
    // remaining setters.
    instance.sharedPreferencesWrapper = sharedPreferencesWrapper;
  }

  public static void injectRetrofitServiceGenerator(AreasOfGrowthOnboardingFragment instance,
      RetrofitServiceGenerator retrofitServiceGenerator) {
    instance.retrofitServiceGenerator = retrofitServiceGenerator;
  }

  public static void injectErrorReporter(AreasOfGrowthOnboardingFragment instance,
      ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
