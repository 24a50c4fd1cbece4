/*
 * Declares the hook through which a component injects a SetReminderFragment's fields.
 */
package com.dalbevan.fragment;

public interface SetReminderFragment_GeneratedInjector {
  void injectSetReminderFragment(SetReminderFragment setReminderFragment);
}
