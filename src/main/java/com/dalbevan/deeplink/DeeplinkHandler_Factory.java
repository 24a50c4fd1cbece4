/*
 * Dagger factory for DeeplinkHandler, which is built from the video, PDF, audio, home and
 * collection handlers plus an ErrorReporter. The constructor and create only store the six
 * providers without resolving them. get resolves them all and passes them to newInstance, which
 * can also be called directly when the dependencies are already at hand. The handler providers can
 * be the sibling factories in this package, because a Dagger Factory is a Provider.
 */
package com.dalbevan.deeplink;

import com.dalbevan.errorReporting.ErrorReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkHandler_Factory implements Factory<DeeplinkHandler> {
  private final Provider<VideoDeeplinkHandler> videoDeeplinkHandlerProvider;

  private final Provider<PdfDeeplinkHandler> pdfDeeplinkHandlerProvider;

  private final Provider<AudioDeeplinkHandler> audioDeeplinkHandlerProvider;

  private final Provider<HomeDeeplinkHandler> homeDeeplinkHandlerProvider;

  private final Provider<CollectionDeeplinkHandler> collectionDeeplinkHandlerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public DeeplinkHandler_Factory(Provider<VideoDeeplinkHandler> videoDeeplinkHandlerProvider,
      Provider<PdfDeeplinkHandler> pdfDeeplinkHandlerProvider,
      Provider<AudioDeeplinkHandler> audioDeeplinkHandlerProvider,
      Provider<HomeDeeplinkHandler> homeDeeplinkHandlerProvider,
      Provider<CollectionDeeplinkHandler> collectionDeeplinkHandlerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.videoDeeplinkHandlerProvider = videoDeeplinkHandlerProvider;
    this.pdfDeeplinkHandlerProvider = pdfDeeplinkHandlerProvider;
    this.audioDeeplinkHandlerProvider = audioDeeplinkHandlerProvider;
    this.homeDeeplinkHandlerProvider = homeDeeplinkHandlerProvider;
    this.collectionDeeplinkHandlerProvider = collectionDeeplinkHandlerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public DeeplinkHandler get() {
    // Each get call resolves all six providers in argument order and builds a new DeeplinkHandler.
    // Whether its dependencies are shared or fresh depends on the providers passed in;
    // AudioDeeplinkHandler_Factory, for example, returns a new handler every time.
    return newInstance(videoDeeplinkHandlerProvider.get(), pdfDeeplinkHandlerProvider.get(), audioDeeplinkHandlerProvider.get(), homeDeeplinkHandlerProvider.get(), collectionDeeplinkHandlerProvider.get(), errorReporterProvider.get());
  }

  public static DeeplinkHandler_Factory create(
      Provider<VideoDeeplinkHandler> videoDeeplinkHandlerProvider,
      Provider<PdfDeeplinkHandler> pdfDeeplinkHandlerProvider,
      Provider<AudioDeeplinkHandler> audioDeeplinkHandlerProvider,
      Provider<HomeDeeplinkHandler> homeDeeplinkHandlerProvider,
      Provider<CollectionDeeplinkHandler> collectionDeeplinkHandlerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new DeeplinkHandler_Factory(videoDeeplinkHandlerProvider, pdfDeeplinkHandlerProvider, audioDeeplinkHandlerProvider, homeDeeplinkHandlerProvider, collectionDeeplinkHandlerProvider, errorReporterProvider);
  }

  /**
   * The parameter order matches the DeeplinkHandler constructor, and get forwards its resolved
   * values in this same order.
   */
  public static DeeplinkHandler newInstance(VideoDeeplinkHandler videoDeeplinkHandler,
      PdfDeeplinkHandler pdfDeeplinkHandler, AudioDeeplinkHandler audioDeeplinkHandler,
      HomeDeeplinkHandler homeDeeplinkHandler, CollectionDeeplinkHandler collectionDeeplinkHandler,
      ErrorReporter errorReporter) {
    return new DeeplinkHandler(videoDeeplinkHandler, pdfDeeplinkHandler, audioDeeplinkHandler, homeDeeplinkHandler, collectionDeeplinkHandler, errorReporter);
  }
}
