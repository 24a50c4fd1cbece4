/*
 * Lets a component fill a SplashActivity through one injection method.
 */
package com.dalbevan.activity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
