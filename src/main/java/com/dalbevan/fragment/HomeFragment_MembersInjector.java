/*
 * Fills three dependency fields on a HomeFragment: the Retrofit service generator, the
 * shared-preferences wrapper and the error reporter. It does this through Dagger's MembersInjector
 * interface. The providers are handed in once, through the constructor or create, and kept in
 * final fields. Each injectMembers call then asks every provider for a value and writes it
 * straight into the fragment's field through a static per-field setter.
 */
package com.dalbevan.fragment;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;

  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public HomeFragment_MembersInjector(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new HomeFragment_MembersInjector(retrofitServiceGeneratorProvider, sharedPreferencesWrapperProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectRetrofitServiceGenerator(instance, retrofitServiceGeneratorProvider.get());
    injectSharedPreferencesWrapper(instance, sharedPreferencesWrapperProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  /**
   * Public and static, so a caller that already holds a value can set this one field without any
   * provider. The plain assignment needs the fragment's field to be visible from this package.
   */
  public static void injectRetrofitServiceGenerator(HomeFragment instance,
      RetrofitServiceGenerator retrofitServiceGenerator) {
    instance.retrofitServiceGenerator = retrofitServiceGenerator;
  }

  public static void injectSharedPreferencesWrapper(HomeFragment instance,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    instance.sharedPreferencesWrapper = sharedPreferencesWrapper;
  }

  public static void injectErrorReporter(HomeFragment instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
