/*
 * Gives typed access to the splash layout's views. Both inflate overloads build the view tree and
 * pass it to bind, which checks that each required view is present and wraps them; bind can also
 * be called on a tree that is already inflated.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlSplash;

  @NonNull
  public final CustomTextViewBold tvStart;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlSplash,
      @NonNull CustomTextViewBold tvStart) {
    this.rootView = rootView;
    this.rlSplash = rlSplash;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from it
    // without adding the view; the view is attached only through addView below, so a caller
    // passing true must also pass a parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The root view is itself rlSplash, so it is cast rather than searched for; a root of another
    // type throws ClassCastException here.
    LinearLayout rlSplash = (LinearLayout) rootView;

    int id = R.id.tv_start;
    CustomTextViewBold tvStart = rootView.findViewById(id);
    if (tvStart == null) {
      // Fails at bind time with the resource name of tv_start in the message, instead of leaving a
      // null field to fail later.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ActivitySplashBinding((LinearLayout) rootView, rlSplash, tvStart);
  }
}
