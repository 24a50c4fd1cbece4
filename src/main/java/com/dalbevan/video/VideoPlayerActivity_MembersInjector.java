/*
 * Sets the youTubeVideoExtractor field of a VideoPlayerActivity. injectMembers asks the stored
 * Provider for an extractor and passes it to the static setter, which callers holding an extractor
 * can also use directly.
 */
package com.dalbevan.video;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<YouTubeVideoExtractor> youTubeVideoExtractorProvider;

  public VideoPlayerActivity_MembersInjector(
      Provider<YouTubeVideoExtractor> youTubeVideoExtractorProvider) {
    this.youTubeVideoExtractorProvider = youTubeVideoExtractorProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<YouTubeVideoExtractor> youTubeVideoExtractorProvider) {
    return new VideoPlayerActivity_MembersInjector(youTubeVideoExtractorProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // The provider is queried on every call, so each injected activity gets whatever that provider
    // returns at that moment.
    injectYouTubeVideoExtractor(instance, youTubeVideoExtractorProvider.get());
  }

  public static void injectYouTubeVideoExtractor(VideoPlayerActivity instance,
      YouTubeVideoExtractor youTubeVideoExtractor) {
    // This is a direct field write, so the field must stay visible to this package.
    instance.youTubeVideoExtractor = youTubeVideoExtractor;
  }
}
