/*
 * Holds direct references into the itemlist_listen row. Inflation hands the root to bind, which
 * checks three IDs in order: the image, the tv_homeitem RelativeLayout and the title. bind treats
 * the root itself as rlClick. Any absent view stops binding with an exception that names its ID.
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

public final class ItemlistListenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imListenImage;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RelativeLayout tvHomeitem;

  @NonNull
  public final CustomTextViewBold tvTitle;

  private ItemlistListenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imListenImage, @NonNull RelativeLayout rlClick,
      @NonNull RelativeLayout tvHomeitem, @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.imListenImage = imListenImage;
    this.rlClick = rlClick;
    this.tvHomeitem = tvHomeitem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps parent's layout params on the root;
    // attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.itemlist_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistListenBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the exception after the labeled block names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.im_listen_image;
      ImageView imListenImage = rootView.findViewById(id);
      if (imListenImage == null) {
        break missingId;
      }

      // No lookup is done for rlClick, because the root doubles as it; rlClick and getRoot() are
      // the same object.
      RelativeLayout rlClick = (RelativeLayout) rootView;

      id = R.id.tv_homeitem;
      RelativeLayout tvHomeitem = rootView.findViewById(id);
      if (tvHomeitem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemlistListenBinding((RelativeLayout) rootView, imListenImage, rlClick,
          tvHomeitem, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. If
    // imListenImage is present and tv_homeitem is absent, the message ends in tv_homeitem and
    // tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
