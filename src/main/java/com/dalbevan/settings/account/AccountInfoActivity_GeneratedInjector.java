/*
 * Declares the single method through which an AccountInfoActivity's injected fields are populated.
 */
package com.dalbevan.settings.account;

public interface AccountInfoActivity_GeneratedInjector {
  void injectAccountInfoActivity(AccountInfoActivity accountInfoActivity);
}
