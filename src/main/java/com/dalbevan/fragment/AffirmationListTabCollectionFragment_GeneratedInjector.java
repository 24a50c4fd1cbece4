/*
 * Declares the one method used to inject an AffirmationListTabCollectionFragment's fields.
 */
package com.dalbevan.fragment;

public interface AffirmationListTabCollectionFragment_GeneratedInjector {
  void injectAffirmationListTabCollectionFragment(
      AffirmationListTabCollectionFragment affirmationListTabCollectionFragment);
}
