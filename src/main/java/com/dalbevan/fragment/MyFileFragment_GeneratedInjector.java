/*
 * Declares the hook through which a component injects a MyFileFragment's fields.
 */
package com.dalbevan.fragment;

public interface MyFileFragment_GeneratedInjector {
  void injectMyFileFragment(MyFileFragment myFileFragment);
}
