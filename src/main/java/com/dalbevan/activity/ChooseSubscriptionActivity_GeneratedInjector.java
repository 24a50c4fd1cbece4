/*
 * Lets a component fill a ChooseSubscriptionActivity's injected fields through one method.
 */
package com.dalbevan.activity;

public interface ChooseSubscriptionActivity_GeneratedInjector {
  void injectChooseSubscriptionActivity(ChooseSubscriptionActivity chooseSubscriptionActivity);
}
