/*
 * Binds the itemlist_read row. bind finds the image, the rl_homeitem RelativeLayout and the bold
 * title by ID, in that order, and throws naming the first one it cannot find. Here rlHomeitem is
 * not a cast of the root; it is whatever view carries rl_homeitem, found by searching from the
 * root.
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

public final class ItemlistReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imReadImage;

  @NonNull
  public final RelativeLayout rlHomeitem;

  @NonNull
  public final CustomTextViewBold tvTitle;

  private ItemlistReadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imReadImage,
      @NonNull RelativeLayout rlHomeitem, @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.imReadImage = imReadImage;
    this.rlHomeitem = rlHomeitem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false keeps the layout params. The branch below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.itemlist_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistReadBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the code after the block can report which view was missing.
    int id;
    missingId: {
      id = R.id.im_read_image;
      ImageView imReadImage = rootView.findViewById(id);
      if (imReadImage == null) {
        break missingId;
      }

      id = R.id.rl_homeitem;
      RelativeLayout rlHomeitem = rootView.findViewById(id);
      if (rlHomeitem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemlistReadBinding((RelativeLayout) rootView, imReadImage, rlHomeitem, tvTitle);
    }
    // Reached only through break. For example, if im_read_image is found but rl_homeitem is not,
    // the message names rl_homeitem and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
