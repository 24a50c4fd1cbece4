/*
 * Injects a Logger into a PdfReaderActivity that already exists. injectMembers resolves the logger
 * from the stored provider and hands it to the static injectLogger, which assigns the field
 * directly.
 */
package com.dalbevan.pdf;

import com.dalbevan.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfReaderActivity_MembersInjector implements MembersInjector<PdfReaderActivity> {
  private final Provider<Logger> loggerProvider;

  public PdfReaderActivity_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<PdfReaderActivity> create(Provider<Logger> loggerProvider) {
    return new PdfReaderActivity_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(PdfReaderActivity instance) {
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * This writes the field directly, so logger must be non-private and visible within this package.
   */
  public static void injectLogger(PdfReaderActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
