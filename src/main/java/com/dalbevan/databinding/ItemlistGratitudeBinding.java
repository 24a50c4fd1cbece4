/*
 * Binds the itemlist_gratitude layout, whose root RelativeLayout is exposed both through getRoot
 * and as rlSub, with one required text view, tv_suggestion. bind throws with that id's resource
 * name if the text view is absent.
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

public final class ItemlistGratitudeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, so it needs no id check.
   */
  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final CustomTextViewMedium tvSuggestion;

  private ItemlistGratitudeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlSub,
      @NonNull CustomTextViewMedium tvSuggestion) {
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
  public static ItemlistGratitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistGratitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; adding to it happens separately, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.itemlist_gratitude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistGratitudeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // Runs before id is first assigned; the compiler accepts this because the only break comes
      // after id is set for tv_suggestion.
      RelativeLayout rlSub = (RelativeLayout) rootView;

      id = R.id.tv_suggestion;
      CustomTextViewMedium tvSuggestion = rootView.findViewById(R.id.tv_suggestion);
      if (tvSuggestion == null) {
        break missingId;
      }

      return new ItemlistGratitudeBinding((RelativeLayout) rootView, rlSub, tvSuggestion);
    }
    // The sole failing path, so the message always ends with the resource name for tv_suggestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
