/*
 * Supplies a NotificationManagerCompat by resolving a Context from the injected provider and
 * passing it to the providing method on the single shared AndroidModule INSTANCE. Nothing is
 * cached, so get() fetches a Context and asks the module again on every call. The static helper
 * serves callers that already hold a Context.
 */
package com.dalbevan.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidesNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvidesNotificationManagerCompatFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return providesNotificationManagerCompat(contextProvider.get());
  }

  public static AndroidModule_ProvidesNotificationManagerCompatFactory create(
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvidesNotificationManagerCompatFactory(contextProvider);
  }

  public static NotificationManagerCompat providesNotificationManagerCompat(Context context) {
    // A null from the module method is turned into an exception here, so no consumer ever receives
    // a null manager.
    return Preconditions.checkNotNullFromProvides(AndroidModule.INSTANCE.providesNotificationManagerCompat(context));
  }
}
