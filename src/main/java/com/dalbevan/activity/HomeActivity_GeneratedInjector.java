/*
 * Lets a component fill a HomeActivity through one injection method.
 */
package com.dalbevan.activity;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
