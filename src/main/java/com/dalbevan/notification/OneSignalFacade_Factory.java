/*
 * Dagger factory that supplies a OneSignalFacade wired to a DeeplinkHandler. create() wraps the
 * handler provider, and get() resolves the handler and passes it to newInstance.
 */
package com.dalbevan.notification;

import com.dalbevan.deeplink.DeeplinkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneSignalFacade_Factory implements Factory<OneSignalFacade> {
  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  public OneSignalFacade_Factory(Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
  }

  @Override
  public OneSignalFacade get() {
    return newInstance(deeplinkHandlerProvider.get());
  }

  public static OneSignalFacade_Factory create(
      Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    return new OneSignalFacade_Factory(deeplinkHandlerProvider);
  }

  /**
   * This static path skips the provider entirely, for callers that already hold a DeeplinkHandler.
   */
  public static OneSignalFacade newInstance(DeeplinkHandler deeplinkHandler) {
    return new OneSignalFacade(deeplinkHandler);
  }
}
