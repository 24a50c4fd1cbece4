/*
 * Dagger factory that builds an AudioDeeplinkHandler from an injected Context. create only stores
 * the provider. Each get call resolves the Context at that moment and returns a new handler
 * through newInstance, so nothing is cached here.
 */
package com.dalbevan.deeplink;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioDeeplinkHandler_Factory implements Factory<AudioDeeplinkHandler> {
  private final Provider<Context> contextProvider;

  public AudioDeeplinkHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioDeeplinkHandler get() {
    return newInstance(contextProvider.get());
  }

  public static AudioDeeplinkHandler_Factory create(Provider<Context> contextProvider) {
    return new AudioDeeplinkHandler_Factory(contextProvider);
  }

  public static AudioDeeplinkHandler newInstance(Context context) {
    return new AudioDeeplinkHandler(context);
  }
}
