/*
 * Fills seven fields of a LoginActivity from providers passed in once: service generator, email
 * validator, payment manager, error reporter, oneSignalFacade, logger and shared preferences. On
 * each call, injectMembers takes one value from each provider in that order and hands it to a
 * static setter that writes the field directly. The setters are public, so code that already holds
 * a value can set one field without building the injector.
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

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

    /**
     * Final and set only in the constructor, so one injector applies the same seven providers to
     * every LoginActivity it injects.
     */
    private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider;
    private final Provider<EmailValidator> emailValidatorProvider;
    private final Provider<PaymentManager> paymentManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    private final Provider<OneSignalFacade> oneSignalFacadeProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public LoginActivity_MembersInjector(Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
            Provider<EmailValidator> emailValidatorProvider, Provider<PaymentManager> paymentManagerProvider,
            Provider<ErrorReporter> errorReporterProvider, Provider<OneSignalFacade> oneSignalFacadeProvider,
            Provider<Logger> loggerProvider, Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider) {
        this.retrofitServiceGeneratorProvider = retrofitServiceGeneratorProvider;
        this.emailValidatorProvider = emailValidatorProvider;
        this.paymentManagerProvider = paymentManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.oneSignalFacadeProvider = oneSignalFacadeProvider;
        this.loggerProvider = loggerProvider;
        this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    }

    /**
     * Returns the interface type, so callers depend only on injectMembers and not on this class.
     */
    public static MembersInjector<LoginActivity> create(
            Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider,
            Provider<EmailValidator> emailValidatorProvider, Provider<PaymentManager> paymentManagerProvider,
            Provider<ErrorReporter> errorReporterProvider, Provider<OneSignalFacade> oneSignalFacadeProvider,
            Provider<Logger> loggerProvider, Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider) {
        return new LoginActivity_MembersInjector(retrofitServiceGeneratorProvider, emailValidatorProvider,
                paymentManagerProvider, errorReporterProvider, oneSignalFacadeProvider, loggerProvider,
                sharedPreferencesWrapperProvider);
    }

    /**
     * sharedPreferencesWrapper is written last, so an exception from any of the six earlier get
     * calls leaves it unset. For example, if the logger provider throws, the first five fields are
     * set and the last one is not.
     */
    @Override
    public void injectMembers(LoginActivity activity) {
        injectRetrofitServiceGenerator(activity, retrofitServiceGeneratorProvider.get());
        injectEmailValidator(activity, emailValidatorProvider.get());
        injectPaymentManager(activity, paymentManagerProvider.get());
        injectErrorReporter(activity, errorReporterProvider.get());
        injectOneSignalFacade(activity, oneSignalFacadeProvider.get());
        injectLogger(activity, loggerProvider.get());
        injectSharedPreferencesWrapper(activity, sharedPreferencesWrapperProvider.get());
    }

    /**
     * Public and static, so it can be called on its own; it assigns without checks and replaces
     * any earlier value.
     */
    public static void injectRetrofitServiceGenerator(LoginActivity activity,
            RetrofitServiceGenerator retrofitServiceGenerator) {
        activity.retrofitServiceGenerator = retrofitServiceGenerator;
    }

    public static void injectEmailValidator(LoginActivity activity, EmailValidator emailValidator) {
        activity.emailValidator = emailValidator;
    }

    public static void injectPaymentManager(LoginActivity activity, PaymentManager paymentManager) {
        activity.paymentManager = paymentManager;
    }

    public static void injectErrorReporter(LoginActivity activity, ErrorReporter errorReporter) {
        activity.errorReporter = errorReporter;
    }

    public static void injectOneSignalFacade(LoginActivity activity, OneSignalFacade oneSignalFacade) {
        activity.oneSignalFacade = oneSignalFacade;
    }

    /**
     * Only assigns; a null logger argument becomes the field's value.
     */
    public static void injectLogger(LoginActivity activity, Logger logger) {
        activity.logger = logger;
    }

    /**
     * The activity field must be reachable from this package, so it cannot be private.
     */
    public static void injectSharedPreferencesWrapper(LoginActivity activity,
            SharedPreferencesWrapper sharedPreferencesWrapper) {
        activity.sharedPreferencesWrapper = sharedPreferencesWrapper;
    }
}
