/*
 * Gives typed access to the edit-reminder dialog layout: a container plus cancel, gallery and
 * image picker text views under a RelativeLayout root. The inflate overloads build the tree and
 * pass it to bind, which checks each view in turn and throws at the first one that is absent. Its
 * field set and lookup order match DialogFragmentImagepickerBinding, but it reads a different
 * layout resource.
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

public final class DialogFragmentEditReminderBinding implements ViewBinding {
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
   * Private, so instances exist only after bind has found all four child views.
   */
  private DialogFragmentEditReminderBinding(@NonNull RelativeLayout rootView,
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
  public static DialogFragmentEditReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEditReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached through addView, and only when
    // attachToParent is true, so a parent is then required.
    View root = inflater.inflate(R.layout.dialog_fragment_edit_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEditReminderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_container, tv_cancel, tv_gallery, tv_image_picker; if tv_gallery
    // were missing, id would hold R.id.tv_gallery at the break, and tv_image_picker would not be
    // checked.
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

      // Casting the root here assumes the layout's top element is a RelativeLayout; otherwise
      // ClassCastException is thrown rather than the missing-view exception.
      return new DialogFragmentEditReminderBinding((RelativeLayout) rootView, llContainer, tvCancel,
          tvGallery, tvImagePicker);
    }
    // Only reached by a break, so id always names a view that findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
