/*
 * Binds the itemlist_learn row. inflate builds the tree from the layout, and bind finds an
 * ImageView and a bold text view by ID. bind reuses the root itself as rlHomeitem. The result
 * holds those references, and getRoot returns the same root.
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

public final class ItemlistLearnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imLearn;

  @NonNull
  public final RelativeLayout rlHomeitem;

  @NonNull
  public final CustomTextViewBold tvTitle;

  private ItemlistLearnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imLearn,
      @NonNull RelativeLayout rlHomeitem, @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.imLearn = imLearn;
    this.rlHomeitem = rlHomeitem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation; when it is true, parent must not be null
    // or addView fails.
    View root = inflater.inflate(R.layout.itemlist_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistLearnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_learn;
      ImageView imLearn = rootView.findViewById(id);
      if (imLearn == null) {
        break missingId;
      }

      // rlHomeitem is the root cast, not a lookup, so this field and getRoot return the same
      // RelativeLayout. A root of any other type fails here with ClassCastException.
      RelativeLayout rlHomeitem = (RelativeLayout) rootView;

      id = R.id.tv_title;
      CustomTextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemlistLearnBinding((RelativeLayout) rootView, imLearn, rlHomeitem, tvTitle);
    }
    // Reached only after a break. id still holds the last ID searched, for example tv_title when
    // the image was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
