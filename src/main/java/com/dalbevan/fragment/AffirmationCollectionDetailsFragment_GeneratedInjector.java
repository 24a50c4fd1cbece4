/*
 * Declares the single method through which an AffirmationCollectionDetailsFragment receives its
 * injected fields.
 */
package com.dalbevan.fragment;

public interface AffirmationCollectionDetailsFragment_GeneratedInjector {
  void injectAffirmationCollectionDetailsFragment(
      AffirmationCollectionDetailsFragment affirmationCollectionDetailsFragment);
}
