/*
 * Gives typed access to the home create dialog layout: a container plus cancel, create-affirmation
 * and create-collection text views under a RelativeLayout root. Inflation always ends in bind,
 * which looks up each child by id in a fixed order and builds the instance only when all of them
 * are found. A missing view turns into a NullPointerException that names its resource, raised as
 * soon as the binding is made.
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

public final class DialogFragmentHomeCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CustomTextViewBold tvCancel;

  @NonNull
  public final CustomTextViewBold tvCreateAffirmation;

  @NonNull
  public final CustomTextViewBold tvCreateCollection;

  /**
   * Private, so callers get instances only from bind or inflate, with all four child references
   * already checked.
   */
  private DialogFragmentHomeCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull CustomTextViewBold tvCancel,
      @NonNull CustomTextViewBold tvCreateAffirmation,
      @NonNull CustomTextViewBold tvCreateCollection) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvCancel = tvCancel;
    this.tvCreateAffirmation = tvCreateAffirmation;
    this.tvCreateCollection = tvCreateCollection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentHomeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentHomeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the view when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_home_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentHomeCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ll_container, tv_cancel, tv_create_affirmation, tv_create_collection; the
    // first null result breaks out with id set to that view's id, e.g. R.id.tv_create_affirmation,
    // leaving the later ids unchecked.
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

      id = R.id.tv_create_affirmation;
      CustomTextViewBold tvCreateAffirmation = rootView.findViewById(id);
      if (tvCreateAffirmation == null) {
        break missingId;
      }

      id = R.id.tv_create_collection;
      CustomTextViewBold tvCreateCollection = rootView.findViewById(id);
      if (tvCreateCollection == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a non-RelativeLayout root throws
      // ClassCastException even when every child view was found.
      return new DialogFragmentHomeCreateBinding((RelativeLayout) rootView, llContainer, tvCancel,
          tvCreateAffirmation, tvCreateCollection);
    }
    // Converts the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
