/*
 * Lets a component fill a ForgotPasswordActivity through one injection method.
 */
package com.dalbevan.activity;

public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
