/*
 * Gives typed access to the learn dialog layout: a top bar, a loading spinner, back and done text
 * views and a WebView, all under a RelativeLayout root that is also exposed as rlMain. Inflation
 * always goes through bind, which looks up the children in a fixed order and throws at the first
 * one that is missing. The root is cast instead of searched for, so rlMain and getRoot return the
 * same object.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

public final class DialogFragmentLearnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final CustomTextViewBold tvDone;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances exist only after bind has found every child view.
   */
  private DialogFragmentLearnBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop,
      @NonNull ProgressBar loadingSpinner, @NonNull RelativeLayout rlMain,
      @NonNull CustomTextViewMedium tvBack, @NonNull CustomTextViewBold tvDone,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.loadingSpinner = loadingSpinner;
    this.rlMain = rlMain;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the view when attachToParent is
    // true, so a parent is then required.
    View root = inflater.inflate(R.layout.dialog_fragment_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLearnBinding bind(@NonNull View rootView) {
    int id;
    // Order is ll_top, loading_spinner, then the root cast, then tv_back, tv_done and webView; the
    // first null breaks out with id still holding that view's id, e.g. R.id.tv_done, and later
    // views are not searched.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // Not a lookup, so it never breaks; if the root is not a RelativeLayout it throws
      // ClassCastException here, before tv_back is checked, and id still holds
      // R.id.loading_spinner.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_back;
      CustomTextViewMedium tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_done;
      CustomTextViewBold tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView and rlMain are the same view, cast twice, so both constructor arguments refer to
      // one object.
      return new DialogFragmentLearnBinding((RelativeLayout) rootView, llTop, loadingSpinner, rlMain,
          tvBack, tvDone, webView);
    }
    // Reached only by a break, so the message always names a child view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
