/*
 * Binds the itemlist_setting_reminder row. bind first casts the root to serve as rlReminder, then
 * looks up a bold and a light text view. If either is absent it throws at once with the missing
 * ID's name; no labeled block is used. The inflate overloads build the tree and delegate to bind.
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
import com.dalbevan.widget.CustomTextViewLight;

public final class ItemlistSettingReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlReminder;

  @NonNull
  public final CustomTextViewBold tvReminderText;

  @NonNull
  public final CustomTextViewLight tvTime;

  private ItemlistSettingReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlReminder, @NonNull CustomTextViewBold tvReminderText,
      @NonNull CustomTextViewLight tvTime) {
    this.rootView = rootView;
    this.rlReminder = rlReminder;
    this.tvReminderText = tvReminderText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistSettingReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistSettingReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params; the real attach happens only in the branch
    // below, which fails on a null parent.
    View root = inflater.inflate(R.layout.itemlist_setting_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistSettingReminderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any ID is checked.
    RelativeLayout rlReminder = (RelativeLayout) rootView;

    int id = R.id.tv_reminder_text;
    CustomTextViewBold tvReminderText = rootView.findViewById(id);
    if (tvReminderText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // id is reused for the second lookup. If tv_reminder_text was found but tv_time is not, the
    // message names tv_time.
    id = R.id.tv_time;
    CustomTextViewLight tvTime = rootView.findViewById(id);
    if (tvTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemlistSettingReminderBinding((RelativeLayout) rootView, rlReminder, tvReminderText,
        tvTime);
  }
}
