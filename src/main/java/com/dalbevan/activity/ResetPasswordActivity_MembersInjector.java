/*
 * Fills five fields of a ResetPasswordActivity from providers supplied once at construction:
 * service generator, shared preferences, payment manager, error reporter and oneSignalFacade. Each
 * injectMembers call asks every provider for a value in that order and passes it to a static
 * setter, which assigns the activity field directly. The setters are public, so a field can also
 * be set without any provider.
 */
package com.dalbevan.activity;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.notification.OneSignalFacade;
import com.dalbevan.payment.PaymentManager;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {

    /**
     * All five are final and fixed at construction, so the same providers serve every activity
     * this injector fills.
     */
    private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;
    private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;
    private final Provider<PaymentManager> paymentManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    private final Provider<OneSignalFacade> oneSignalFacadeProvider;

    /**
     * Only stores the providers; no get call happens here.
     */
    public ResetPasswordActivity_MembersInjector(Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
            Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
            Provider<PaymentManager> paymentManagerProvider, Provider<ErrorReporter> errorReporterProvider,
            Provider<OneSignalFacade> oneSignalFacadeProvider) {
        this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
        this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
        this.paymentManagerProvider = paymentManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.oneSignalFacadeProvider = oneSignalFacadeProvider;
    }

    /**
     * Returns the MembersInjector interface, wrapping a new instance built with the same
     * arguments.
     */
    public static MembersInjector<ResetPasswordActivity> create(
            Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
            Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
            Provider<PaymentManager> paymentManagerProvider, Provider<ErrorReporter> errorReporterProvider,
            Provider<OneSignalFacade> oneSignalFacadeProvider) {
        return new ResetPasswordActivity_MembersInjector(retrofitServiceGeneratorProvider,
                sharedPreferencesWrapperProvider, paymentManagerProvider, errorReporterProvider,
                oneSignalFacadeProvider);
    }

    /**
     * With working providers, one call writes all five fields. If the error reporter provider
     * throws, the first three fields are set and oneSignalFacade keeps its earlier value.
     */
    @Override
    public void injectMembers(ResetPasswordActivity activity) {
        injectRetrofitServiceGenerator(activity, retrofitServiceGeneratorProvider.get());
        injectSharedPreferencesWrapper(activity, sharedPreferencesWrapperProvider.get());
        injectPaymentManager(activity, paymentManagerProvider.get());
        injectErrorReporter(activity, errorReporterProvider.get());
        injectOneSignalFacade(activity, oneSignalFacadeProvider.get());
    }

    /**
     * Assigns without checks, so null or a different instance replaces the current field value.
     */
    public static void injectRetrofitServiceGenerator(ResetPasswordActivity activity,
            RetrofitServiceGenerator retrofitServiceGenerator) {
        activity.retrofitServiceGenerator = retrofitServiceGenerator;
    }

    public static void injectSharedPreferencesWrapper(ResetPasswordActivity activity,
            SharedPreferencesWrapper sharedPreferencesWrapper) {
        activity.sharedPreferencesWrapper = sharedPreferencesWrapper;
    }

    /**
     * Can be called directly to put a particular payment manager on an activity without a
     * provider.
     */
    public static void injectPaymentManager(ResetPasswordActivity activity, PaymentManager paymentManager) {
        activity.paymentManager = paymentManager;
    }

    public static void injectErrorReporter(ResetPasswordActivity activity, ErrorReporter errorReporter) {
        activity.errorReporter = errorReporter;
    }

    /**
     * Calling injectMembers again replaces every field with whatever the providers return at that
     * time.
     */
    public static void injectOneSignalFacade(ResetPasswordActivity activity, OneSignalFacade oneSignalFacade) {
        activity.oneSignalFacade = oneSignalFacade;
    }
}
