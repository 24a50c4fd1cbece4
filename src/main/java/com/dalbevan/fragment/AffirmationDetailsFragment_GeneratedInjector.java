/*
 * Declares the one method through which an AffirmationDetailsFragment has its fields injected.
 */
package com.dalbevan.fragment;

public interface AffirmationDetailsFragment_GeneratedInjector {
  void injectAffirmationDetailsFragment(AffirmationDetailsFragment affirmationDetailsFragment);
}
