/*
 * Binds the two required children of the dialog_fragment_proceed layout to typed fields. The
 * inflate overloads build the tree and pass its root to bind. bind checks ll_container and then
 * tv_proceed, and either returns a binding with both set or throws naming the first absent id.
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

public final class DialogFragmentProceedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CustomTextViewBold tvProceed;

  private DialogFragmentProceedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull CustomTextViewBold tvProceed) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvProceed = tvProceed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating. It needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_fragment_proceed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProceedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      CustomTextViewBold tvProceed = rootView.findViewById(id);
      if (tvProceed == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type causes ClassCastException.
      return new DialogFragmentProceedBinding((RelativeLayout) rootView, llContainer, tvProceed);
    }
    // If ll_container is absent, tv_proceed is never searched, and the message names ll_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
