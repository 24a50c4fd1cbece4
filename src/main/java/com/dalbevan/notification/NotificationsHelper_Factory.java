/*
 * Dagger factory that builds a NotificationsHelper around a NotificationManagerCompat. The
 * provider is stored at construction and queried only when get() runs, so the provider's own
 * binding decides what each get() receives.
 */
package com.dalbevan.notification;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsHelper_Factory implements Factory<NotificationsHelper> {
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public NotificationsHelper_Factory(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public NotificationsHelper get() {
    // The manager is resolved here rather than in the constructor, so nothing is looked up until a
    // helper is actually requested.
    return newInstance(notificationManagerCompatProvider.get());
  }

  public static NotificationsHelper_Factory create(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new NotificationsHelper_Factory(notificationManagerCompatProvider);
  }

  public static NotificationsHelper newInstance(NotificationManagerCompat notificationManagerCompat) {
    return new NotificationsHelper(notificationManagerCompat);
  }
}
