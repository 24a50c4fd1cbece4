/*
 * Declares the single method through which a PdfReaderActivity's injected fields are populated.
 */
package com.dalbevan.pdf;

public interface PdfReaderActivity_GeneratedInjector {
  void injectPdfReaderActivity(PdfReaderActivity pdfReaderActivity);
}
