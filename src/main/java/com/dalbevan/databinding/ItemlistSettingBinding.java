/*
 * Binds the itemlist_setting row: a RelativeLayout root, a plain View found as divider, and a bold
 * label. bind checks divider, then label, and only after both succeed casts the root to serve as
 * rlSettings. inflate passes it the newly built tree.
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

public final class ItemlistSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextViewBold label;

  @NonNull
  public final RelativeLayout rlSettings;

  private ItemlistSettingBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull CustomTextViewBold label, @NonNull RelativeLayout rlSettings) {
    this.rootView = rootView;
    this.divider = divider;
    this.label = label;
    this.rlSettings = rlSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for the addView branch, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.itemlist_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as View, so any widget with this ID passes the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      CustomTextViewBold label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The root doubles as rlSettings and is cast only after both lookups pass, so a missing
      // child is reported before any ClassCastException.
      RelativeLayout rlSettings = (RelativeLayout) rootView;

      return new ItemlistSettingBinding((RelativeLayout) rootView, divider, label, rlSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
