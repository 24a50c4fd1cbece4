/*
 * Lets a component fill a LoginActivity through one injection method.
 */
package com.dalbevan.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
