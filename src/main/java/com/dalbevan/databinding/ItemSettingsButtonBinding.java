/*
 * Binds the item_settings_button layout, a RelativeLayout root holding a divider and a label. bind
 * looks up both views by id in that order and builds the binding only if both are found; otherwise
 * it throws a NullPointerException naming the first missing id.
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
import com.dalbevan.widget.CustomTextViewBold;

public final class ItemSettingsButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextViewBold label;

  private ItemSettingsButtonBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull CustomTextViewBold label) {
    this.rootView = rootView;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as a plain View, so a view of any class with this id is accepted without
      // a cast failure.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      CustomTextViewBold label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must still be a RelativeLayout, or this
      // cast throws.
      return new ItemSettingsButtonBinding((RelativeLayout) rootView, divider, label);
    }
    // id still holds the value that caused the break, for example R.id.label when only the label
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
