/*
 * Gives typed access to the areas-of-growth onboarding layout: a RecyclerView and a next text view
 * under a RelativeLayout root. inflate creates the tree and calls bind. bind resolves both
 * children before constructing the binding, and throws with the first missing ID's name otherwise.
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

public final class FragmentAreasofgrowthOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAreasofgrowth;

  @NonNull
  public final CustomTextViewBold tvNext;

  private FragmentAreasofgrowthOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAreasofgrowth, @NonNull CustomTextViewBold tvNext) {
    this.rootView = rootView;
    this.rvAreasofgrowth = rvAreasofgrowth;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreasofgrowthOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreasofgrowthOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root rather than the parent; a true attachToParent
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_areasofgrowth_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreasofgrowthOnboardingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break jumps to the throw with id at the failed lookup. For example, if only tv_next is
    // missing, rv_areasofgrowth passes and tv_next is named.
    missingId: {
      id = R.id.rv_areasofgrowth;
      RecyclerView rvAreasofgrowth = rootView.findViewById(id);
      if (rvAreasofgrowth == null) {
        break missingId;
      }

      id = R.id.tv_next;
      CustomTextViewBold tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, or it throws ClassCastException.
      return new FragmentAreasofgrowthOnboardingBinding((RelativeLayout) rootView, rvAreasofgrowth,
          tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
