/*
 * Declares the method through which a HomeFragment receives its injected fields.
 */
package com.dalbevan.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
