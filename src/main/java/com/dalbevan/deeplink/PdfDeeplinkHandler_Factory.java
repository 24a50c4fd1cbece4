/*
 * Dagger factory producing PdfDeeplinkHandler instances. The Context provider is stored
 * unresolved. get asks it for a Context on each call and passes it to newInstance, which
 * constructs a new handler each time.
 */
package com.dalbevan.deeplink;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfDeeplinkHandler_Factory implements Factory<PdfDeeplinkHandler> {
  private final Provider<Context> contextProvider;

  public PdfDeeplinkHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PdfDeeplinkHandler get() {
    return newInstance(contextProvider.get());
  }

  public static PdfDeeplinkHandler_Factory create(Provider<Context> contextProvider) {
    return new PdfDeeplinkHandler_Factory(contextProvider);
  }

  public static PdfDeeplinkHandler newInstance(Context context) {
    return new PdfDeeplinkHandler(context);
  }
}
