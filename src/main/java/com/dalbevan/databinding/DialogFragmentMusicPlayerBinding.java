/*
 * Gives typed access to the music player dialog layout: a top bar, back, done and loading text
 * views and a WebView, under a RelativeLayout root that is also exposed as rlMain. Inflation
 * always ends in bind, which checks the children in a fixed order and throws, naming the resource,
 * at the first absent one. The root is cast rather than looked up, so rlMain and getRoot return
 * the same object.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

public final class DialogFragmentMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final CustomTextViewBold tvDone;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, with every child reference already checked for
   * null.
   */
  private DialogFragmentMusicPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlMain,
      @NonNull CustomTextViewMedium tvBack, @NonNull CustomTextViewBold tvDone,
      @NonNull TextView tvLoading, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.rlMain = rlMain;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
    this.tvLoading = tvLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached through addView, only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMusicPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Order is ll_top, the root cast, tv_back, tv_done, tv_loading, webView; if tv_loading is
    // missing, id holds R.id.tv_loading at the break and webView is never searched.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break; a root of another type throws ClassCastException here
      // while id still holds R.id.ll_top.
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

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView and rlMain come from the same cast root, so two fields in the instance point to
      // one view.
      return new DialogFragmentMusicPlayerBinding((RelativeLayout) rootView, llTop, rlMain, tvBack,
          tvDone, tvLoading, webView);
    }
    // id holds the lookup that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
