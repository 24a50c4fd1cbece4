/*
 * Binds the itemlist_manifest_onboarding row. Its RelativeLayout root is returned both by getRoot
 * and as rlSub, and one medium text view is looked up by ID. The inflate overloads create the tree
 * and pass it to bind.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewMedium;

public final class ItemlistManifestOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final CustomTextViewMedium tvSuggestion;

  private ItemlistManifestOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSub, @NonNull CustomTextViewMedium tvSuggestion) {
    this.rootView = rootView;
    this.rlSub = rlSub;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistManifestOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistManifestOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.itemlist_manifest_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistManifestOnboardingBinding bind(@NonNull View rootView) {
    // rlSub needs no search because it is the root. The cast throws ClassCastException if the root
    // is not a RelativeLayout.
    RelativeLayout rlSub = (RelativeLayout) rootView;

    int id = R.id.tv_suggestion;
    CustomTextViewMedium tvSuggestion = rootView.findViewById(id);
    // There is only one required child, so the throw sits inline instead of behind a labeled
    // block.
    if (tvSuggestion == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemlistManifestOnboardingBinding((RelativeLayout) rootView, rlSub, tvSuggestion);
  }
}
