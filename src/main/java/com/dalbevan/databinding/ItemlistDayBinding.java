/*
 * Binds the itemlist_day layout: the root RelativeLayout, exposed both through getRoot and as
 * rlClick, and one required text view, tv_day. bind throws with the id's resource name if tv_day
 * cannot be found under the root.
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
import com.dalbevan.widget.CustomTextViewLight;

public final class ItemlistDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final CustomTextViewLight tvDay;

  private ItemlistDayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlClick,
      @NonNull CustomTextViewLight tvDay) {
    this.rootView = rootView;
    this.rlClick = rlClick;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemlist_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // The cast needs no recorded id since the root is always present; a root of another type
      // fails here with ClassCastException rather than the missing-view exception.
      RelativeLayout rlClick = (RelativeLayout) rootView;

      id = R.id.tv_day;
      CustomTextViewLight tvDay = rootView.findViewById(R.id.tv_day);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemlistDayBinding((RelativeLayout) rootView, rlClick, tvDay);
    }
    // Only one lookup can fail, so the message always names tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
