/*
 * Lets a component fill a ResetPasswordActivity through one injection method.
 */
package com.dalbevan.activity;

public interface ResetPasswordActivity_GeneratedInjector {
  void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);
}
