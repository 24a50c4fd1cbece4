/*
 * Injects three dependencies into an AffirmationListTabCollectionFragment: the Retrofit service
 * generator, the shared-preferences wrapper and the error reporter. Unlike the details fragments,
 * it has no notifications helper. The constructor keeps a provider for each field. injectMembers
 * resolves them in order and writes each value through a static setter that assigns the fragment
 * field directly.
 */
package com.dalbevan.fragment;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AffirmationListTabCollectionFragment_MembersInjector implements MembersInjector<AffirmationListTabCollectionFragment> {
  private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;

  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public AffirmationListTabCollectionFragment_MembersInjector(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Returns a new injector per call, typed as the interface.
   */
  public static MembersInjector<AffirmationListTabCollectionFragment> create(
      Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new AffirmationListTabCollectionFragment_MembersInjector(retrofitServiceGeneratorProvider, sharedPreferencesWrapperProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(AffirmationListTabCollectionFragment instance) {
    injectRetrofitServiceGenerator(instance, retrofitServiceGeneratorProvider.get());
    injectSharedPreferencesWrapper(instance, sharedPreferencesWrapperProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  public static void injectRetrofitServiceGenerator(AffirmationListTabCollectionFragment instance,
      RetrofitServiceGenerator retrofitServiceGenerator) {
    // This is a direct assignment with no check, so null is stored as given. The other setters
    // follow the same rule.
    instance.retrofitServiceGenerator = retrofitServiceGenerator;
  }

  public static void injectSharedPreferencesWrapper(AffirmationListTabCollectionFragment instance,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    instance.sharedPreferencesWrapper = sharedPreferencesWrapper;
  }

  public static void injectErrorReporter(AffirmationListTabCollectionFragment instance,
      ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
