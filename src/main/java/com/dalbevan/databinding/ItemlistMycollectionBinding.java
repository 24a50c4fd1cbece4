/*
 * Binds the itemlist_mycollection row. bind looks up an image, the tv_homeitem RelativeLayout, a
 * bold name view and a light text view in that order, treats the root itself as rlClick, and stops
 * on the first absent ID. Both inflate overloads pass the root through bind, so both entry points
 * enforce the same checks.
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

public final class ItemlistMycollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imCollection;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RelativeLayout tvHomeitem;

  @NonNull
  public final CustomTextViewBold tvName;

  @NonNull
  public final CustomTextViewLight tvNoofaffirm;

  private ItemlistMycollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imCollection, @NonNull RelativeLayout rlClick,
      @NonNull RelativeLayout tvHomeitem, @NonNull CustomTextViewBold tvName,
      @NonNull CustomTextViewLight tvNoofaffirm) {
    this.rootView = rootView;
    this.imCollection = imCollection;
    this.rlClick = rlClick;
    this.tvHomeitem = tvHomeitem;
    this.tvName = tvName;
    this.tvNoofaffirm = tvNoofaffirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistMycollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistMycollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflater; attaching is done separately below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.itemlist_mycollection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistMycollectionBinding bind(@NonNull View rootView) {
    // Holds the most recent ID searched, which gives the exception after this block the name of
    // the missing view.
    int id;
    missingId: {
      id = R.id.im_collection;
      ImageView imCollection = rootView.findViewById(id);
      if (imCollection == null) {
        break missingId;
      }

      // rlClick is the root cast, not a found child, so it is the same object getRoot returns.
      RelativeLayout rlClick = (RelativeLayout) rootView;

      id = R.id.tv_homeitem;
      RelativeLayout tvHomeitem = rootView.findViewById(id);
      if (tvHomeitem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextViewBold tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_noofaffirm;
      CustomTextViewLight tvNoofaffirm = rootView.findViewById(id);
      if (tvNoofaffirm == null) {
        break missingId;
      }

      return new ItemlistMycollectionBinding((RelativeLayout) rootView, imCollection, rlClick,
          tvHomeitem, tvName, tvNoofaffirm);
    }
    // Example: with im_collection, tv_homeitem and tv_name present but tv_noofaffirm absent, the
    // break leaves id at R.id.tv_noofaffirm and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
