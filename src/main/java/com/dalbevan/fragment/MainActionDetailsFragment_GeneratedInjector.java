/*
 * Declares the hook through which a component injects a MainActionDetailsFragment's fields.
 */
package com.dalbevan.fragment;

public interface MainActionDetailsFragment_GeneratedInjector {
  void injectMainActionDetailsFragment(MainActionDetailsFragment mainActionDetailsFragment);
}
