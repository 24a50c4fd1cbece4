/*
 * Dagger factory for HomeDeeplinkHandler. create stores the Context provider, and each get
 * resolves it and builds a new handler via newInstance. No instance is kept between calls, so any
 * scoping must come from elsewhere.
 */
package com.dalbevan.deeplink;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeDeeplinkHandler_Factory implements Factory<HomeDeeplinkHandler> {
  private final Provider<Context> contextProvider;

  public HomeDeeplinkHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeDeeplinkHandler get() {
    return newInstance(contextProvider.get());
  }

  public static HomeDeeplinkHandler_Factory create(Provider<Context> contextProvider) {
    return new HomeDeeplinkHandler_Factory(contextProvider);
  }

  public static HomeDeeplinkHandler newInstance(Context context) {
    return new HomeDeeplinkHandler(context);
  }
}
