/*
 * Declares the method through which an AreasOfGrowthOnboardingFragment gets its fields injected.
 */
package com.dalbevan.fragment;

public interface AreasOfGrowthOnboardingFragment_GeneratedInjector {
  void injectAreasOfGrowthOnboardingFragment(
      AreasOfGrowthOnboardingFragment areasOfGrowthOnboardingFragment);
}
