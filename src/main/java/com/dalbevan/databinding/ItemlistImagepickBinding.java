/*
 * Wraps the itemlist_imagepick row. The inflate methods build the view tree and pass its root to
 * bind. bind looks up the single ImageView by ID and keeps it beside the root, so callers can
 * reach the view without searching again.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;

public final class ItemlistImagepickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImagePick;

  private ItemlistImagepickBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImagePick) {
    this.rootView = rootView;
    this.ivImagePick = ivImagePick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistImagepickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistImagepickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, but attaching waits for the
    // branch below. That branch runs only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.itemlist_imagepick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistImagepickBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so a break out of this block reports exactly which view was
    // absent.
    missingId: {
      id = R.id.iv_image_pick;
      ImageView ivImagePick = rootView.findViewById(id);
      if (ivImagePick == null) {
        break missingId;
      }

      return new ItemlistImagepickBinding((RelativeLayout) rootView, ivImagePick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
