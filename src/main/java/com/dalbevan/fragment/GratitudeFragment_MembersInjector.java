/*
 * Sets the Retrofit service generator, shared-preferences wrapper and error reporter on a
 * GratitudeFragment, in that order. Each comes from a provider stored by the constructor.
 * injectMembers resolves each provider once per fragment and hands the value to a static setter.
 * The setter assigns the fragment's field without any check.
 */
package com.dalbevan.fragment;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GratitudeFragment_MembersInjector implements MembersInjector<GratitudeFragment> {
  private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;

  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public GratitudeFragment_MembersInjector(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Makes a new injector each time and exposes only injectMembers to callers.
   */
  public static MembersInjector<GratitudeFragment> create(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new GratitudeFragment_MembersInjector(retrofitServiceGeneratorProvider, sharedPreferencesWrapperProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(GratitudeFragment instance) {
    injectRetrofitServiceGenerator(instance, retrofitServiceGeneratorProvider.get());
    injectSharedPreferencesWrapper(instance, sharedPreferencesWrapperProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  public static void injectRetrofitServiceGenerator(GratitudeFragment instance,
      RetrofitServiceGenerator retrofitServiceGenerator) {
    instance.retrofitServiceGenerator = retrofitServiceGenerator;
  }

  public static void injectSharedPreferencesWrapper(GratitudeFragment instance,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    instance.sharedPreferencesWrapper = sharedPreferencesWrapper;
  }

  public static void injectErrorReporter(GratitudeFragment instance, ErrorReporter errorReporter) {
    // A null argument is stored as is, which matches the other two setters.
    instance.errorReporter = errorReporter;
  }
}
