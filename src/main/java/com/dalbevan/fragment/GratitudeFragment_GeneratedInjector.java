/*
 * Declares the method through which a GratitudeFragment receives its injected fields.
 */
package com.dalbevan.fragment;

public interface GratitudeFragment_GeneratedInjector {
  void injectGratitudeFragment(GratitudeFragment gratitudeFragment);
}
