/*
 * Declares the hook through which a component injects a ProfileFragment's fields.
 */
package com.dalbevan.fragment;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
