/*
 * Binds the itemlist_discover_affirmation layout, an image, a nested RelativeLayout and two text
 * views under a root RelativeLayout that also serves as rlClick. inflate builds the tree and
 * passes its root to bind. bind checks im_affirm, tv_homeitem, tv_noofaffirm and tv_title in that
 * order, throws naming the first absent one, and otherwise returns an instance whose fields never
 * change.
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
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewLight;

public final class ItemlistDiscoverAffirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imAffirm;

  /**
   * Same object as rootView: bind assigns it from the root, so clicks set on it and on getRoot
   * reach the same view.
   */
  @NonNull
  public final RelativeLayout rlClick;

  /**
   * Declared as a RelativeLayout, so bind's generic findViewById result is cast to that type; a
   * view of another type under this id throws ClassCastException at the assignment.
   */
  @NonNull
  public final RelativeLayout tvHomeitem;

  @NonNull
  public final CustomTextViewLight tvNoofaffirm;

  @NonNull
  public final CustomTextViewBold tvTitle;

  private ItemlistDiscoverAffirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imAffirm, @NonNull RelativeLayout rlClick, @NonNull RelativeLayout tvHomeitem,
      @NonNull CustomTextViewLight tvNoofaffirm, @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.imAffirm = imAffirm;
    this.rlClick = rlClick;
    this.tvHomeitem = tvHomeitem;
    this.tvNoofaffirm = tvNoofaffirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistDiscoverAffirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistDiscoverAffirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemlist_discover_affirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistDiscoverAffirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.im_affirm;
      ImageView imAffirm = rootView.findViewById(R.id.im_affirm);
      if (imAffirm == null) {
        break missingId;
      }

      // Placed between lookups but cannot fail as a missing view; id still holds R.id.im_affirm
      // here and is next overwritten before the tv_homeitem lookup.
      RelativeLayout rlClick = (RelativeLayout) rootView;

      id = R.id.tv_homeitem;
      RelativeLayout tvHomeitem = rootView.findViewById(R.id.tv_homeitem);
      if (tvHomeitem == null) {
        break missingId;
      }

      id = R.id.tv_noofaffirm;
      CustomTextViewLight tvNoofaffirm = rootView.findViewById(R.id.tv_noofaffirm);
      if (tvNoofaffirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextViewBold tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemlistDiscoverAffirmationBinding((RelativeLayout) rootView, imAffirm, rlClick,
          tvHomeitem, tvNoofaffirm, tvTitle);
    }
    // Because each lookup overwrites id first, a missing tv_title while the other three exist
    // reports tv_title, not any earlier id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
