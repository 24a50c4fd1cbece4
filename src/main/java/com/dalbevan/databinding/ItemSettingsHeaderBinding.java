/*
 * Binds the item_settings_header layout, whose root is a single bold text view that also serves as
 * the header field. bind does no id lookups; it only checks for null and casts.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;

public final class ItemSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final CustomTextViewBold rootView;

  @NonNull
  public final CustomTextViewBold header;

  private ItemSettingsHeaderBinding(@NonNull CustomTextViewBold rootView,
      @NonNull CustomTextViewBold header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public CustomTextViewBold getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsHeaderBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through the casts below as null and yield a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // header and rootView end up as the same object, so a change made through either one shows
    // through the other.
    CustomTextViewBold header = (CustomTextViewBold) rootView;

    return new ItemSettingsHeaderBinding((CustomTextViewBold) rootView, header);
  }
}
