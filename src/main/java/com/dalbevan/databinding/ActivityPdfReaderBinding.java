/*
 * Binds the PDF reader screen, whose ConstraintLayout root holds a back text view, a progress bar,
 * a title text view and a WebView. Both inflate overloads build R.layout.activity_pdf_reader and
 * feed the root to bind. bind looks up the four ids in order and builds the object only when all
 * are present.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

public final class ActivityPdfReaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CustomTextViewMedium backButton;

  public final ProgressBar progressBar;

  public final CustomTextViewBold titleTextView;

  public final WebView webView;

  private ActivityPdfReaderBinding(ConstraintLayout rootView, CustomTextViewMedium backButton,
      ProgressBar progressBar, CustomTextViewBold titleTextView, WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
    this.webView = webView;
  }

  /**
   * The return type is ConstraintLayout rather than View, so no cast is needed at call sites.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPdfReaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPdfReaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, keeping root as the layout's own top view; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pdf_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPdfReaderBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.backButton;
      CustomTextViewMedium backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextViewBold titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      // The assignment casts to WebView, so a view with this id but of another class throws
      // ClassCastException here.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPdfReaderBinding((ConstraintLayout) rootView, backButton, progressBar,
          titleTextView, webView);
    }
    // Example: if only webView is absent, the first three checks pass, id equals R.id.webView, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
