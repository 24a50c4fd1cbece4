/*
 * Dagger factory for CollectionDeeplinkHandler. The Context provider is held unresolved until get,
 * which fetches a Context and constructs a fresh handler on every call. newInstance lets callers
 * that already hold a Context skip the provider.
 */
package com.dalbevan.deeplink;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionDeeplinkHandler_Factory implements Factory<CollectionDeeplinkHandler> {
  private final Provider<Context> contextProvider;

  public CollectionDeeplinkHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CollectionDeeplinkHandler get() {
    return newInstance(contextProvider.get());
  }

  public static CollectionDeeplinkHandler_Factory create(Provider<Context> contextProvider) {
    return new CollectionDeeplinkHandler_Factory(contextProvider);
  }

  public static CollectionDeeplinkHandler newInstance(Context context) {
    return new CollectionDeeplinkHandler(context);
  }
}
