/*
 * Binds the R.layout.itemlist_week layout, a RelativeLayout root that holds one
 * CustomTextViewLight child. inflate builds the view tree and passes its root to bind. bind
 * exposes the root twice, as the binding root and as rlClick, and looks up only the text view by
 * id.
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

public final class ItemlistWeekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final CustomTextViewLight tvWeek;

  private ItemlistWeekBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlClick,
      @NonNull CustomTextViewLight tvWeek) {
    this.rootView = rootView;
    this.rlClick = rlClick;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the inflated root, not the parent, and attaching is done by
    // addView below only when requested.
    View root = inflater.inflate(R.layout.itemlist_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistWeekBinding bind(@NonNull View rootView) {
    // The root view itself is the click area.
    RelativeLayout rlClick = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The root was already cast for rlClick, so a root that is not a RelativeLayout throws
      // ClassCastException before tv_week is looked up; rlClick and getRoot return the same
      // object.
      id = R.id.tv_week;
      CustomTextViewLight tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemlistWeekBinding((RelativeLayout) rootView, rlClick, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
