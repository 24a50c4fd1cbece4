/*
 * Lets a component fill a RegistrationActivity through one injection method.
 */
package com.dalbevan.activity;

public interface RegistrationActivity_GeneratedInjector {
  void injectRegistrationActivity(RegistrationActivity registrationActivity);
}
