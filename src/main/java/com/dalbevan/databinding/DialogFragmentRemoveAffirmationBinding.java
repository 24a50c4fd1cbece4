/*
 * Binds the four required children of the dialog_fragment_remove_affirmation layout to typed
 * fields. The inflate overloads create the view tree and hand its root to bind. bind looks up each
 * id in a fixed order and throws on the first absent one, so a returned binding never holds a null
 * field. The root is expected to be a RelativeLayout and is exposed through getRoot.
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

public final class DialogFragmentRemoveAffirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CustomTextViewBold tvCancel;

  @NonNull
  public final CustomTextViewBold tvDelete;

  @NonNull
  public final CustomTextViewBold tvRemoveAffirmarion;

  private DialogFragmentRemoveAffirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull CustomTextViewBold tvCancel,
      @NonNull CustomTextViewBold tvDelete, @NonNull CustomTextViewBold tvRemoveAffirmarion) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvRemoveAffirmarion = tvRemoveAffirmarion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRemoveAffirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRemoveAffirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params. Attaching waits for the check
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_remove_affirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRemoveAffirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.tv_delete;
      CustomTextViewBold tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The Java field name and the layout id share this spelling, so renaming either one breaks
      // the lookup or callers.
      id = R.id.tv_remove_affirmarion;
      CustomTextViewBold tvRemoveAffirmarion = rootView.findViewById(id);
      if (tvRemoveAffirmarion == null) {
        break missingId;
      }

      // The root cast comes after all four lookups. A root that is not a RelativeLayout throws
      // ClassCastException only once every child has been found.
      return new DialogFragmentRemoveAffirmationBinding((RelativeLayout) rootView, llContainer,
          tvCancel, tvDelete, tvRemoveAffirmarion);
    }
    // The message names the first failed lookup. For example, a missing tv_cancel is reported even
    // if tv_delete is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
