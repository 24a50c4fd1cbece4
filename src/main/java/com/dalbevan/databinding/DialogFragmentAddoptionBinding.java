/*
 * Gives typed access to the add-option dialog layout: an edit field, a container, and cancel and
 * submit areas under a RelativeLayout root. Inflation always goes through bind, which looks up the
 * four views in a fixed order and stops at the first one that is missing. Instances are built only
 * when every lookup succeeds, so none of the public fields is ever null.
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
import com.dalbevan.widget.CustomEditTextMedium;

public final class DialogFragmentAddoptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditTextMedium etOption;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlSubmit;

  /**
   * Private, so the only way in is through bind, which guarantees every argument is non-null.
   */
  private DialogFragmentAddoptionBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditTextMedium etOption, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlSubmit) {
    this.rootView = rootView;
    this.etOption = etOption;
    this.llContainer = llContainer;
    this.rlCancel = rlCancel;
    this.rlSubmit = rlSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddoptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the view later, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_addoption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddoptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the first missing
    // view for the message; for example, if ll_container is absent, id is R.id.ll_container and
    // rl_cancel and rl_submit are never searched.
    missingId: {
      id = R.id.et_option;
      CustomEditTextMedium etOption = rootView.findViewById(id);
      if (etOption == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = rootView.findViewById(id);
      if (rlSubmit == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here after all four lookups succeed.
      return new DialogFragmentAddoptionBinding((RelativeLayout) rootView, etOption, llContainer,
          rlCancel, rlSubmit);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the failure
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
