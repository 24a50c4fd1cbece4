/*
 * Supplies a Gson by calling the providing method on the RetrofitModule object held in the field.
 * Unlike the Android and OkHttp factories, it uses a module object passed in rather than a shared
 * INSTANCE. Gson needs no other input.
 */
package com.dalbevan.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideGson$app_releaseFactory implements Factory<Gson> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideGson$app_releaseFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$app_release(module);
  }

  public static RetrofitModule_ProvideGson$app_releaseFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideGson$app_releaseFactory(module);
  }

  public static Gson provideGson$app_release(RetrofitModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGson$app_release());
  }
}
