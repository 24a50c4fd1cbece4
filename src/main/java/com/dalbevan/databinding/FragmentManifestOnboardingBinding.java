/*
 * Binds the fragment_manifest_onboarding layout, exposing its RelativeLayout root, the
 * RecyclerView rv_manifest and the bold text view tv_next. inflate creates the tree and passes it
 * to bind. bind checks both ids under the root in that order and throws a NullPointerException
 * naming the first missing one.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;

public final class FragmentManifestOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same id name as in the manifest dialog layout, but resolved only under this binding's root.
   */
  @NonNull
  public final RecyclerView rvManifest;

  @NonNull
  public final CustomTextViewBold tvNext;

  private FragmentManifestOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvManifest, @NonNull CustomTextViewBold tvNext) {
    this.rootView = rootView;
    this.rvManifest = rvManifest;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManifestOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManifestOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manifest_onboarding, parent, false);
    // With a non-null parent and false, the root gets the parent's layout params but stays
    // detached, so the caller chooses when to add it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManifestOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rv_manifest;
      RecyclerView rvManifest = rootView.findViewById(id);
      if (rvManifest == null) {
        break missingId;
      }

      id = R.id.tv_next;
      CustomTextViewBold tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast only here, so passing bind a view that is not a RelativeLayout still runs
      // both lookups first.
      return new FragmentManifestOnboardingBinding((RelativeLayout) rootView, rvManifest, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
