/*
 * Fills seven fields of a RegistrationActivity: service generator, shared preferences, email
 * validator, payment manager, error reporter, oneSignalFacade and logger. Construction only
 * records one Provider per field. injectMembers then calls get on each provider in that order and
 * passes the result to a static setter that writes the activity field. Because the setters are
 * public and static, a caller can set any single field without going through the providers.
 */
package com.dalbevan.activity;

import com.dalbevan.email.EmailValidator;
import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.notification.OneSignalFacade;
import com.dalbevan.payment.PaymentManager;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.utils.Logger;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {

    /**
     * Held as providers, so each injection asks for its value at that moment rather than at
     * construction.
     */
    private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;
    private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;
    private final Provider<EmailValidator> emailValidatorProvider;
    private final Provider<PaymentManager> paymentManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    private final Provider<OneSignalFacade> oneSignalFacadeProvider;
    private final Provider<Logger> loggerProvider;

    /**
     * Calls no provider, so building an injector cannot fail because of a provider.
     */
    public RegistrationActivity_MembersInjector(Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
            Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
            Provider<EmailValidator> emailValidatorProvider, Provider<PaymentManager> paymentManagerProvider,
            Provider<ErrorReporter> errorReporterProvider, Provider<OneSignalFacade> oneSignalFacadeProvider,
            Provider<Logger> loggerProvider) {
        this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
        this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
        this.emailValidatorProvider = emailValidatorProvider;
        this.paymentManagerProvider = paymentManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.oneSignalFacadeProvider = oneSignalFacadeProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Takes the constructor's parameters in the same order; exposing only the MembersInjector type
     * limits callers to injectMembers.
     */
    public static MembersInjector<RegistrationActivity> create(
            Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
            Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
            Provider<EmailValidator> emailValidatorProvider, Provider<PaymentManager> paymentManagerProvider,
            Provider<ErrorReporter> errorReporterProvider, Provider<OneSignalFacade> oneSignalFacadeProvider,
            Provider<Logger> loggerProvider) {
        return new RegistrationActivity_MembersInjector(retrofitServiceGeneratorProvider,
                sharedPreferencesWrapperProvider, emailValidatorProvider, paymentManagerProvider,
                errorReporterProvider, oneSignalFacadeProvider, loggerProvider);
    }

    /**
     * Makes seven get calls per injected activity. If the fourth, the payment manager provider,
     * throws, the service generator, shared preferences and email validator are already set, and
     * the last four fields keep their previous values.
     */
    @Override
    public void injectMembers(RegistrationActivity activity) {
        injectRetrofitServiceGenerator(activity, retrofitServiceGeneratorProvider.get());
        injectSharedPreferencesWrapper(activity, sharedPreferencesWrapperProvider.get());
        injectEmailValidator(activity, emailValidatorProvider.get());
        injectPaymentManager(activity, paymentManagerProvider.get());
        injectErrorReporter(activity, errorReporterProvider.get());
        injectOneSignalFacade(activity, oneSignalFacadeProvider.get());
        injectLogger(activity, loggerProvider.get());
    }

    /**
     * A single assignment with no validation, so whatever is passed, including null, replaces the
     * previous value.
     */
    public static void injectRetrofitServiceGenerator(RegistrationActivity activity,
            RetrofitServiceGenerator retrofitServiceGenerator) {
        activity.retrofitServiceGenerator = retrofitServiceGenerator;
    }

    /**
     * The field written here must be visible from this package, so it cannot be private in the
     * activity.
     */
    public static void injectSharedPreferencesWrapper(RegistrationActivity activity,
            SharedPreferencesWrapper sharedPreferencesWrapper) {
        activity.sharedPreferencesWrapper = sharedPreferencesWrapper;
    }

    public static void injectEmailValidator(RegistrationActivity activity, EmailValidator emailValidator) {
        activity.emailValidator = emailValidator;
    }

    public static void injectPaymentManager(RegistrationActivity activity, PaymentManager paymentManager) {
        activity.paymentManager = paymentManager;
    }

    public static void injectErrorReporter(RegistrationActivity activity, ErrorReporter errorReporter) {
        activity.errorReporter = errorReporter;
    }

    public static void injectOneSignalFacade(RegistrationActivity activity, OneSignalFacade oneSignalFacade) {
        activity.oneSignalFacade = oneSignalFacade;
    }

    /**
     * The logger is written last, so it stays unset whenever any earlier provider throws.
     */
    public static void injectLogger(RegistrationActivity activity, Logger logger) {
        activity.logger = logger;
    }
}
