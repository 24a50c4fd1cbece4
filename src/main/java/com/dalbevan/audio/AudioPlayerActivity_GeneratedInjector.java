/*
 * Declares the hook through which an AudioPlayerActivity receives its injected members.
 */
package com.dalbevan.audio;

public interface AudioPlayerActivity_GeneratedInjector {
  void injectAudioPlayerActivity(AudioPlayerActivity audioPlayerActivity);
}
