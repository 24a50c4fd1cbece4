/*
 * Supplies the seven injected fields of an AccountInfoActivity: preferences, payments, error
 * reporting, two renewal formatters, plan type and logging. One provider per dependency is stored
 * at construction. injectMembers resolves the providers one by one and routes each value through a
 * static setter that assigns the activity's field directly. Nothing is resolved until
 * injectMembers runs, so the providers' own bindings decide whether a value is shared or new.
 */
package com.dalbevan.settings.account;

import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.payment.PaymentManager;
import com.dalbevan.utils.Logger;
import com.dalbevan.utils.SharedPreferencesWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoActivity_MembersInjector implements MembersInjector<AccountInfoActivity> {
  /**
   * Each field holds a provider, so lookups wait until injection time instead of happening when
   * the injector is built.
   */
  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<NextRenewalDateFormatter> nextRenewalDateFormatterProvider;

  private final Provider<DaysUntilSubscriptionRenewsFormatter> daysUntilSubscriptionRenewsFormatterProvider;

  private final Provider<PlanTypeDeterminer> planTypeDeterminerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Parameters are taken in the same order that create() forwards them. All seven types differ, so
   * any reordering fails to compile rather than miswiring a field.
   */
  public AccountInfoActivity_MembersInjector(
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<NextRenewalDateFormatter> nextRenewalDateFormatterProvider,
      Provider<DaysUntilSubscriptionRenewsFormatter> daysUntilSubscriptionRenewsFormatterProvider,
      Provider<PlanTypeDeterminer> planTypeDeterminerProvider, Provider<Logger> loggerProvider) {
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.nextRenewalDateFormatterProvider = nextRenewalDateFormatterProvider;
    this.daysUntilSubscriptionRenewsFormatterProvider = daysUntilSubscriptionRenewsFormatterProvider;
    this.planTypeDeterminerProvider = planTypeDeterminerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * This static entry point returns the injector typed as MembersInjector, so callers depend only
   * on that interface.
   */
  public static MembersInjector<AccountInfoActivity> create(
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<NextRenewalDateFormatter> nextRenewalDateFormatterProvider,
      Provider<DaysUntilSubscriptionRenewsFormatter> daysUntilSubscriptionRenewsFormatterProvider,
      Provider<PlanTypeDeterminer> planTypeDeterminerProvider, Provider<Logger> loggerProvider) {
    return new AccountInfoActivity_MembersInjector(sharedPreferencesWrapperProvider, paymentManagerProvider, errorReporterProvider, nextRenewalDateFormatterProvider, daysUntilSubscriptionRenewsFormatterProvider, planTypeDeterminerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(AccountInfoActivity instance) {
    // Resolution and assignment alternate in this fixed order. If a provider throws partway, the
    // earlier fields are already set, and the later ones, down to logger, remain unset.
    injectSharedPreferencesWrapper(instance, sharedPreferencesWrapperProvider.get());
    injectPaymentManager(instance, paymentManagerProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectNextRenewalDateFormatter(instance, nextRenewalDateFormatterProvider.get());
    injectDaysUntilSubscriptionRenewsFormatter(instance, daysUntilSubscriptionRenewsFormatterProvider.get());
    injectPlanTypeDeterminer(instance, planTypeDeterminerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Each static setter assigns one field and needs that field to be non-private and visible in
   * this package. It can be used alone to set that field without resolving the others.
   */
  public static void injectSharedPreferencesWrapper(AccountInfoActivity instance,
      SharedPreferencesWrapper sharedPreferencesWrapper) {
    instance.sharedPreferencesWrapper = sharedPreferencesWrapper;
  }

  public static void injectPaymentManager(AccountInfoActivity instance,
      PaymentManager paymentManager) {
    instance.paymentManager = paymentManager;
  }

  public static void injectErrorReporter(AccountInfoActivity instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectNextRenewalDateFormatter(AccountInfoActivity instance,
      NextRenewalDateFormatter nextRenewalDateFormatter) {
    instance.nextRenewalDateFormatter = nextRenewalDateFormatter;
  }

  public static void injectDaysUntilSubscriptionRenewsFormatter(AccountInfoActivity instance,
      DaysUntilSubscriptionRenewsFormatter daysUntilSubscriptionRenewsFormatter) {
    instance.daysUntilSubscriptionRenewsFormatter = daysUntilSubscriptionRenewsFormatter;
  }

  public static void injectPlanTypeDeterminer(AccountInfoActivity instance,
      PlanTypeDeterminer planTypeDeterminer) {
    instance.planTypeDeterminer = planTypeDeterminer;
  }

  /**
   * logger is the last field that injectMembers writes, so it is set only after every earlier
   * provider has succeeded.
   */
  public static void injectLogger(AccountInfoActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
