package com.dalbevan.activity;

import com.dalbevan.email.EmailValidator;
import com.dalbevan.network.ApiNetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a ForgotPasswordActivity's emailValidator and apiNetwork fields. It keeps one Provider for
 * each field. injectMembers takes a value from the validator provider first and then from the
 * network provider, passing each to a static setter that assigns the field directly.
 */
public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {

    private final Provider<EmailValidator> emailValidatorProvider;
    private final Provider<ApiNetwork> apiNetworkProvider;

    public ForgotPasswordActivity_MembersInjector(Provider<EmailValidator> emailValidatorProvider,
            Provider<ApiNetwork> apiNetworkProvider) {
        this.emailValidatorProvider = emailValidatorProvider;
        this.apiNetworkProvider = apiNetworkProvider;
    }

    public static MembersInjector<ForgotPasswordActivity> create(Provider<EmailValidator> emailValidatorProvider,
            Provider<ApiNetwork> apiNetworkProvider) {
        return new ForgotPasswordActivity_MembersInjector(emailValidatorProvider, apiNetworkProvider);
    }

    /**
     * A get that throws stops injection at that point, so a failure in the validator provider
     * leaves apiNetwork unset.
     */
    @Override
    public void injectMembers(ForgotPasswordActivity activity) {
        injectEmailValidator(activity, emailValidatorProvider.get());
        injectApiNetwork(activity, apiNetworkProvider.get());
    }

    /**
     * Can be called without any provider, to set the field to any chosen instance.
     */
    public static void injectEmailValidator(ForgotPasswordActivity activity, EmailValidator emailValidator) {
        activity.emailValidator = emailValidator;
    }

    public static void injectApiNetwork(ForgotPasswordActivity activity, ApiNetwork apiNetwork) {
        activity.apiNetwork = apiNetwork;
    }
}
