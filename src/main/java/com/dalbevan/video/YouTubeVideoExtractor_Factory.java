/*
 * Produces YouTubeVideoExtractor objects. get() pulls an Activity from the stored Provider and
 * forwards it to newInstance, which calls the constructor.
 */
package com.dalbevan.video;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YouTubeVideoExtractor_Factory implements Factory<YouTubeVideoExtractor> {
  private final Provider<Activity> activityProvider;

  public YouTubeVideoExtractor_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public YouTubeVideoExtractor get() {
    // The Activity is requested anew on each get() call.
    return newInstance(activityProvider.get());
  }

  public static YouTubeVideoExtractor_Factory create(Provider<Activity> activityProvider) {
    return new YouTubeVideoExtractor_Factory(activityProvider);
  }

  /**
   * Lets callers that already hold an Activity build an extractor without a Provider.
   */
  public static YouTubeVideoExtractor newInstance(Activity activity) {
    return new YouTubeVideoExtractor(activity);
  }
}
