/*
 * Dagger factory for VideoDeeplinkHandler. The stored Context provider is resolved only when get
 * is called, and every get returns a newly constructed handler through newInstance. newInstance is
 * also usable directly with a Context in hand.
 */
package com.dalbevan.deeplink;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDeeplinkHandler_Factory implements Factory<VideoDeeplinkHandler> {
  private final Provider<Context> contextProvider;

  public VideoDeeplinkHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoDeeplinkHandler get() {
    return newInstance(contextProvider.get());
  }

  public static VideoDeeplinkHandler_Factory create(Provider<Context> contextProvider) {
    return new VideoDeeplinkHandler_Factory(contextProvider);
  }

  public static VideoDeeplinkHandler newInstance(Context context) {
    return new VideoDeeplinkHandler(context);
  }
}
