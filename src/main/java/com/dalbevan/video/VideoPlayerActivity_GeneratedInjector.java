package com.dalbevan.video;

/**
 * A generated entrypoint for injection of an {@linkplain VideoPlayerActivity
 * activity}.
 */
public interface VideoPlayerActivity_GeneratedInjector {
  /**
   * Called once per activity instance to fill its injected fields before they are read.
   */
  void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);
}
