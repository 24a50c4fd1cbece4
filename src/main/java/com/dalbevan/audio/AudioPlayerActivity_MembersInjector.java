/*
 * Supplies an AudioPlayerActivity with its Logger. create wraps the provider, and injectMembers
 * fetches one Logger from it per call. It assigns the Logger through the static injectLogger,
 * which can also set the field directly.
 */
package com.dalbevan.audio;

import com.dalbevan.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioPlayerActivity_MembersInjector implements MembersInjector<AudioPlayerActivity> {
  private final Provider<Logger> loggerProvider;

  public AudioPlayerActivity_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<AudioPlayerActivity> create(Provider<Logger> loggerProvider) {
    return new AudioPlayerActivity_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(AudioPlayerActivity instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(AudioPlayerActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
