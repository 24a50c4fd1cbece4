package com.dalbevan.video;

/**
 * A generated entrypoint for injection of an {@linkplain WebViewYouTubePlayerActivity
 * activity}.
 */
public interface WebViewYouTubePlayerActivity_GeneratedInjector {
  /**
   * Called once per activity instance to fill its injected fields before they are read.
   */
  void injectWebViewYouTubePlayerActivity(WebViewYouTubePlayerActivity webViewYouTubePlayerActivity);
}
