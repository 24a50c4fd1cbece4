/*
 * Declares the hook through which a component injects a ManifestOnboardingFragment's fields.
 */
package com.dalbevan.fragment;

public interface ManifestOnboardingFragment_GeneratedInjector {
  void injectManifestOnboardingFragment(ManifestOnboardingFragment manifestOnboardingFragment);
}
