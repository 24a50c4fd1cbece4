/*
 * Gives typed access to the areas-of-growth dialog layout: a RecyclerView plus back and done text
 * views under a RelativeLayout root. inflate builds the tree and passes it to bind. bind looks up
 * the three children in order and throws, naming the first absent ID, if any is missing.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

public final class FragmentAreasofgrowthDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAreasofgrowth;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final CustomTextViewBold tvDone;

  /**
   * Private, so only bind creates instances, after checking each view for null.
   */
  private FragmentAreasofgrowthDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAreasofgrowth, @NonNull CustomTextViewMedium tvBack,
      @NonNull CustomTextViewBold tvDone) {
    this.rootView = rootView;
    this.rvAreasofgrowth = rvAreasofgrowth;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreasofgrowthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreasofgrowthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the new root, not the parent, comes back and can be bound; attaching
    // happens below only if asked.
    View root = inflater.inflate(R.layout.fragment_areasofgrowth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreasofgrowthDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks to the throw with id at that lookup. For example, if tv_done is
    // absent, rv_areasofgrowth and tv_back pass and tv_done is reported.
    missingId: {
      id = R.id.rv_areasofgrowth;
      RecyclerView rvAreasofgrowth = rootView.findViewById(id);
      if (rvAreasofgrowth == null) {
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

      return new FragmentAreasofgrowthDialogBinding((RelativeLayout) rootView, rvAreasofgrowth,
          tvBack, tvDone);
    }
    // The int ID becomes a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
