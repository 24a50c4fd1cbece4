/*
 * Gives typed access to the image picker dialog layout: a container plus cancel, gallery and image
 * picker text views under a RelativeLayout root. Both inflate overloads end in bind, which checks
 * the four children in a fixed order and builds the instance only when all of them exist. Its
 * fields and lookup order match DialogFragmentEditReminderBinding, but it reads its own layout
 * resource, so changes to one layout do not affect the other binding.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;

public final class DialogFragmentImagepickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CustomTextViewBold tvCancel;

  @NonNull
  public final CustomTextViewBold tvGallery;

  @NonNull
  public final CustomTextViewBold tvImagePicker;

  /**
   * Private, so instances come only from bind, which has already rejected a null for any of the
   * four children.
   */
  private DialogFragmentImagepickerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull CustomTextViewBold tvCancel,
      @NonNull CustomTextViewBold tvGallery, @NonNull CustomTextViewBold tvImagePicker) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
    this.tvImagePicker = tvImagePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentImagepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentImagepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached by addView when attachToParent
    // is true, and then a parent must be given.
    View root = inflater.inflate(R.layout.dialog_fragment_imagepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentImagepickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_container, tv_cancel, tv_gallery, tv_image_picker; if the first three are
    // found and tv_image_picker is not, id holds R.id.tv_image_picker at the break.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      CustomTextViewBold tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      CustomTextViewBold tvGallery = rootView.findViewById(id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_image_picker;
      CustomTextViewBold tvImagePicker = rootView.findViewById(id);
      if (tvImagePicker == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every child
      // lookup has succeeded.
      return new DialogFragmentImagepickerBinding((RelativeLayout) rootView, llContainer, tvCancel,
          tvGallery, tvImagePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
