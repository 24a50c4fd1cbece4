/*
 * Binds the itemlist_subscription row, which exposes three bold text views under a RelativeLayout
 * root. Inflation hands the root to bind, which checks tv_reminder_text, tv_statement and tv_value
 * in that order and throws on the first missing one. No field is the root itself.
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

public final class ItemlistSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextViewBold tvReminderText;

  @NonNull
  public final CustomTextViewBold tvStatement;

  @NonNull
  public final CustomTextViewBold tvValue;

  private ItemlistSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextViewBold tvReminderText, @NonNull CustomTextViewBold tvStatement,
      @NonNull CustomTextViewBold tvValue) {
    this.rootView = rootView;
    this.tvReminderText = tvReminderText;
    this.tvStatement = tvStatement;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is done by hand below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.itemlist_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistSubscriptionBinding bind(@NonNull View rootView) {
    // Tracks the ID currently searched, so the code after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.tv_reminder_text;
      CustomTextViewBold tvReminderText = rootView.findViewById(id);
      if (tvReminderText == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      CustomTextViewBold tvStatement = rootView.findViewById(id);
      if (tvStatement == null) {
        break missingId;
      }

      id = R.id.tv_value;
      CustomTextViewBold tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast here, after all three lookups; a root of any other type fails with
      // ClassCastException.
      return new ItemlistSubscriptionBinding((RelativeLayout) rootView, tvReminderText,
          tvStatement, tvValue);
    }
    // Example: if tv_reminder_text and tv_statement are found but tv_value is absent, the break
    // leaves id at R.id.tv_value and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
