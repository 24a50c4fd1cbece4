/*
 * Binds the R.layout.layout_progress_bar_dialog layout, a RelativeLayout root holding one
 * CustomTextViewBook message view. inflate builds the view tree and passes its root to bind. bind
 * finds the message view by id and either returns a binding holding both references or throws a
 * NullPointerException naming the absent id.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBook;

public final class LayoutProgressBarDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextViewBook tvPbdMessage;

  private LayoutProgressBarDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextViewBook tvPbdMessage) {
    this.rootView = rootView;
    this.tvPbdMessage = tvPbdMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself even when parent is given, and
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_progress_bar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBarDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_pbd_message;
      CustomTextViewBook tvPbdMessage = rootView.findViewById(id);
      if (tvPbdMessage == null) {
        break missingId;
      }

      return new LayoutProgressBarDialogBinding((RelativeLayout) rootView, tvPbdMessage);
    }
    // getResourceName gives the full package:type/entry form, whose entry here is tv_pbd_message,
    // so the exception names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
