/*
 * Binds the itemlist_areasofgrowth_onboarding layout, whose root RelativeLayout is exposed both
 * through getRoot and as rlSub. inflate builds the tree and bind requires one child,
 * tv_suggestion, throwing with that id's resource name if it is absent.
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

public final class ItemlistAreasofgrowthOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final CustomTextViewMedium tvSuggestion;

  private ItemlistAreasofgrowthOnboardingBinding(@NonNull RelativeLayout rootView,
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
  public static ItemlistAreasofgrowthOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistAreasofgrowthOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the view is added to parent by
    // hand after inflation, so parent must then be non-null.
    View root = inflater.inflate(R.layout.itemlist_areasofgrowth_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistAreasofgrowthOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // No id is set before this step, which is allowed because nothing can break out of the block
      // until tv_suggestion's id has been recorded. A non-RelativeLayout root fails here with
      // ClassCastException.
      RelativeLayout rlSub = (RelativeLayout) rootView;

      id = R.id.tv_suggestion;
      CustomTextViewMedium tvSuggestion = rootView.findViewById(R.id.tv_suggestion);
      if (tvSuggestion == null) {
        break missingId;
      }

      return new ItemlistAreasofgrowthOnboardingBinding((RelativeLayout) rootView, rlSub,
          tvSuggestion);
    }
    // Only tv_suggestion can be missing, so this always reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
