/*
 * Declares the single method through which a SettingsFragment's injected fields are populated.
 */
package com.dalbevan.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
