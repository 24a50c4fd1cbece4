/*
 * Binds the five required children of the dialog_fragment_savetocollection layout to typed fields.
 * Either inflate overload builds the tree and passes its root to bind. bind resolves the add
 * image, the top bar, the RecyclerView and both text views in that order. It returns a binding
 * only when all of them exist, otherwise it throws naming the first missing id. The root must be a
 * RelativeLayout.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

public final class DialogFragmentSavetocollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imAddCollection;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvSelectCollection;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final CustomTextViewBold tvDone;

  private DialogFragmentSavetocollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imAddCollection, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvSelectCollection, @NonNull CustomTextViewMedium tvBack,
      @NonNull CustomTextViewBold tvDone) {
    this.rootView = rootView;
    this.imAddCollection = imAddCollection;
    this.llTop = llTop;
    this.rvSelectCollection = rvSelectCollection;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSavetocollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSavetocollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below and fails at
    // addView if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_fragment_savetocollection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSavetocollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is checked first, so a layout lacking im_add_collection fails here before any later
      // id is searched.
      id = R.id.im_add_collection;
      ImageView imAddCollection = rootView.findViewById(id);
      if (imAddCollection == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_select_collection;
      RecyclerView rvSelectCollection = rootView.findViewById(id);
      if (rvSelectCollection == null) {
        break missingId;
      }

      id = R.id.tv_back;
      CustomTextViewMedium tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_done;
      CustomTextViewBold tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A non-RelativeLayout root then
      // throws ClassCastException instead of the missing-view error.
      return new DialogFragmentSavetocollectionBinding((RelativeLayout) rootView, imAddCollection,
          llTop, rvSelectCollection, tvBack, tvDone);
    }
    // The id keeps the last lookup that was tried. If rv_select_collection is null, the message
    // names it, and tv_back and tv_done are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
