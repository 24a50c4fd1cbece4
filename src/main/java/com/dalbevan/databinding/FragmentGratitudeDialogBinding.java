/*
 * Gives typed access to the fragment_gratitude_dialog layout's root and three views: a
 * RecyclerView plus back and done text views in two font weights. inflate builds the tree without
 * attaching it and optionally adds it to the parent. bind then resolves each id under the root and
 * either constructs the holder or throws for the first absent view.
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

public final class FragmentGratitudeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The rv_gratitude id is looked up only under this binding's root, so the same id name in the
   * fragment_gratitude layout does not collide with it.
   */
  @NonNull
  public final RecyclerView rvGratitude;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final CustomTextViewBold tvDone;

  private FragmentGratitudeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvGratitude, @NonNull CustomTextViewMedium tvBack,
      @NonNull CustomTextViewBold tvDone) {
    this.rootView = rootView;
    this.rvGratitude = rvGratitude;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGratitudeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no attachment, and no parent-based
    // layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGratitudeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gratitude_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGratitudeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rv_gratitude;
      RecyclerView rvGratitude = rootView.findViewById(id);
      if (rvGratitude == null) {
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

      // The root cast is the last step. A root that is not a RelativeLayout fails here with a
      // ClassCastException even when all three views exist.
      return new FragmentGratitudeDialogBinding((RelativeLayout) rootView, rvGratitude, tvBack,
          tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
