/*
 * Lets a component fill an IntroInfoActivity through one injection method.
 */
package com.dalbevan.activity;

public interface IntroInfoActivity_GeneratedInjector {
  void injectIntroInfoActivity(IntroInfoActivity introInfoActivity);
}
