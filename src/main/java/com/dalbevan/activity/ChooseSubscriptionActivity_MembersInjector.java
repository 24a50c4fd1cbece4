/*
 * Fills four fields of a ChooseSubscriptionActivity from Dagger providers. The constructor, or
 * create, stores one Provider per dependency, and injectMembers takes one value from each provider
 * and passes it to the matching static setter. The setters are public, so any one of them can set
 * a single field without a provider. Fields are written in a fixed order: shared preferences,
 * payment manager, error reporter, then logger. A provider that throws therefore leaves the later
 * fields unset.
 */
package com.dalbevan.activity;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.payment.PaymentManager;
import com.dalbevan.utils.Logger;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseSubscriptionActivity_MembersInjector implements MembersInjector<ChooseSubscriptionActivity> {

    /**
     * Providers are held instead of values, so every injectMembers call asks each provider again
     * rather than reusing an earlier result.
     */
    private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;
    private final Provider<PaymentManager> paymentManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    private final Provider<Logger> loggerProvider;

    public ChooseSubscriptionActivity_MembersInjector(Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
            Provider<PaymentManager> paymentManagerProvider, Provider<ErrorReporter> errorReporterProvider,
            Provider<Logger> loggerProvider) {
        this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
        this.paymentManagerProvider = paymentManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static factory taking the constructor's arguments in the same order; it only wraps a new
     * instance in the MembersInjector type.
     */
    public static MembersInjector<ChooseSubscriptionActivity> create(
            Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
            Provider<PaymentManager> paymentManagerProvider, Provider<ErrorReporter> errorReporterProvider,
            Provider<Logger> loggerProvider) {
        return new ChooseSubscriptionActivity_MembersInjector(sharedPreferencesWrapperProvider,
                paymentManagerProvider, errorReporterProvider, loggerProvider);
    }

    /**
     * Calls get once per provider on each call. An exception from any get stops the sequence and
     * leaves the fields after it as they were.
     */
    @Override
    public void injectMembers(ChooseSubscriptionActivity activity) {
        injectSharedPreferencesWrapper(activity, sharedPreferencesWrapperProvider.get());
        injectPaymentManager(activity, paymentManagerProvider.get());
        injectErrorReporter(activity, errorReporterProvider.get());
        injectLogger(activity, loggerProvider.get());
    }

    /**
     * Writes straight to the activity's field, so that field cannot be private; whatever is
     * passed, including null, replaces the current value.
     */
    public static void injectSharedPreferencesWrapper(ChooseSubscriptionActivity activity,
            SharedPreferencesWrapper sharedPreferencesWrapper) {
        activity.sharedPreferencesWrapper = sharedPreferencesWrapper;
    }

    public static void injectPaymentManager(ChooseSubscriptionActivity activity, PaymentManager paymentManager) {
        activity.paymentManager = paymentManager;
    }

    public static void injectErrorReporter(ChooseSubscriptionActivity activity, ErrorReporter errorReporter) {
        activity.errorReporter = errorReporter;
    }

    public static void injectLogger(ChooseSubscriptionActivity activity, Logger logger) {
        activity.logger = logger;
    }
}
