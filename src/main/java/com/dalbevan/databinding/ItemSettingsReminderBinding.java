/*
 * Binds the item_settings_reminder layout, a ConstraintLayout root holding a title, a subtitle and
 * an edit button. Either inflate overload inflates the layout and calls bind. bind finds the three
 * views by id in the order edit button, subtitle, title, and throws a NullPointerException naming
 * the first one it cannot find. The subtitle is a light text view, while the other two are bold
 * ones.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewLight;

public final class ItemSettingsReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextViewBold editButton;

  @NonNull
  public final CustomTextViewLight subtitle;

  @NonNull
  public final CustomTextViewBold title;

  private ItemSettingsReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextViewBold editButton, @NonNull CustomTextViewLight subtitle,
      @NonNull CustomTextViewBold title) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Getting back the inflated view rather than parent depends on the false argument here;
    // attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.item_settings_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editButton;
      // A view found under this id but of another class fails with a ClassCastException at this
      // assignment, rather than with a missing-view error.
      CustomTextViewBold editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CustomTextViewLight subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextViewBold title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSettingsReminderBinding((ConstraintLayout) rootView, editButton, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
