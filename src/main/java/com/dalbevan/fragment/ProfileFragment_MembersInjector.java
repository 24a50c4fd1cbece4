/*
 * Fills the Retrofit service generator, shared-preferences wrapper and error reporter fields of a
 * ProfileFragment through Dagger's MembersInjector interface. The three providers come in once,
 * through the constructor or create, and are held in final fields. injectMembers reads each
 * provider and passes its value to a static setter that writes the matching field.
 */
package com.dalbevan.fragment;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;

  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public ProfileFragment_MembersInjector(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new ProfileFragment_MembersInjector(retrofitServiceGeneratorProvider, sharedPreferencesWrapperProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectRetrofitServiceGenerator(instance, retrofitServiceGeneratorProvider.get());
    injectSharedPreferencesWrapper(instance, sharedPreferencesWrapperProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  /**
   * Can be called alone to set just this field. Because it writes the field directly,
   * ProfileFragment must keep that field non-private.
   */
  public static void injectRetrofitServiceGenerator(ProfileFragment instance,
      RetrofitServiceGenerator retrofitServiceGenerator) {
    instance.retrofitServiceGenerator = retrofitServiceGenerator;
  }

  public static void injectSharedPreferencesWrapper(ProfileFragment instance,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    instance.sharedPreferencesWrapper = sharedPreferencesWrapper;
  }

  public static void injectErrorReporter(ProfileFragment instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
