/*
 * Fills five fields of a HomeActivity from providers held since construction: shared preferences,
 * service generator, payment manager, error reporter and oneSignalFacade. injectMembers reads each
 * provider once per call and passes the value to a public static setter, which writes the activity
 * field directly. The same setters therefore also serve callers that already hold the values. The
 * order of the five calls decides which fields are already set if a provider fails part way.
 */
package com.dalbevan.activity;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.notification.OneSignalFacade;
import com.dalbevan.payment.PaymentManager;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {

    /**
     * One provider per field; keeping providers rather than instances puts off each lookup until
     * an activity is injected.
     */
    private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;
    private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;
    private final Provider<PaymentManager> paymentManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    private final Provider<OneSignalFacade> oneSignalFacadeProvider;

    public HomeActivity_MembersInjector(Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
            Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
            Provider<PaymentManager> paymentManagerProvider, Provider<ErrorReporter> errorReporterProvider,
            Provider<OneSignalFacade> oneSignalFacadeProvider) {
        this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
        this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
        this.paymentManagerProvider = paymentManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.oneSignalFacadeProvider = oneSignalFacadeProvider;
    }

    /**
     * Same as calling the constructor; the five providers must be passed in the same order.
     */
    public static MembersInjector<HomeActivity> create(
            Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
            Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
            Provider<PaymentManager> paymentManagerProvider, Provider<ErrorReporter> errorReporterProvider,
            Provider<OneSignalFacade> oneSignalFacadeProvider) {
        return new HomeActivity_MembersInjector(sharedPreferencesWrapperProvider, retrofitServiceGeneratorProvider,
                paymentManagerProvider, errorReporterProvider, oneSignalFacadeProvider);
    }

    /**
     * With all five providers working, all five fields are written. If the third one, the payment
     * manager provider, throws, only the first two fields have been set.
     */
    @Override
    public void injectMembers(HomeActivity activity) {
        injectSharedPreferencesWrapper(activity, sharedPreferencesWrapperProvider.get());
        injectRetrofitServiceGenerator(activity, retrofitServiceGeneratorProvider.get());
        injectPaymentManager(activity, paymentManagerProvider.get());
        injectErrorReporter(activity, errorReporterProvider.get());
        injectOneSignalFacade(activity, oneSignalFacadeProvider.get());
    }

    /**
     * Each setter only assigns, with no null check, so the activity keeps exactly the reference
     * that is passed.
     */
    public static void injectSharedPreferencesWrapper(HomeActivity activity,
            SharedPreferencesWrapper sharedPreferencesWrapper) {
        activity.sharedPreferencesWrapper = sharedPreferencesWrapper;
    }

    /**
     * Overwrites any value already in the field, so calling injectMembers a second time replaces
     * all five references with whatever the providers return then.
     */
    public static void injectRetrofitServiceGenerator(HomeActivity activity,
            RetrofitServiceGenerator retrofitServiceGenerator) {
        activity.retrofitServiceGenerator = retrofitServiceGenerator;
    }

    public static void injectPaymentManager(HomeActivity activity, PaymentManager paymentManager) {
        activity.paymentManager = paymentManager;
    }

    public static void injectErrorReporter(HomeActivity activity, ErrorReporter errorReporter) {
        activity.errorReporter = errorReporter;
    }

    public static void injectOneSignalFacade(HomeActivity activity, OneSignalFacade oneSignalFacade) {
        activity.oneSignalFacade = oneSignalFacade;
    }
}
