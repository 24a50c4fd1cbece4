/*
 * Turns the fragment_profile layout into a holder for its RelativeLayout root, two RecyclerViews
 * and two bold text views. inflate builds the tree, and bind resolves the four ids under its root
 * in declaration order, constructing the holder only when all are present. A failure at any step
 * throws a NullPointerException naming that view's resource, so no partly filled holder is ever
 * created.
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

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAffirmationJouney;

  /**
   * The second RecyclerView in the layout is matched by rv_collection, so swapping the two ids in
   * the XML would swap these references without any error.
   */
  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final CustomTextViewBold tvHomeitem;

  @NonNull
  public final CustomTextViewBold tvJouney;

  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAffirmationJouney, @NonNull RecyclerView rvCollection,
      @NonNull CustomTextViewBold tvHomeitem, @NonNull CustomTextViewBold tvJouney) {
    this.rootView = rootView;
    this.rvAffirmationJouney = rvAffirmationJouney;
    this.rvCollection = rvCollection;
    this.tvHomeitem = tvHomeitem;
    this.tvJouney = tvJouney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the result is always the layout root. The parent argument
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rv_affirmation_jouney;
      RecyclerView rvAffirmationJouney = rootView.findViewById(id);
      if (rvAffirmationJouney == null) {
        break missingId;
      }

      id = R.id.rv_collection;
      RecyclerView rvCollection = rootView.findViewById(id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.tv_homeitem;
      CustomTextViewBold tvHomeitem = rootView.findViewById(id);
      if (tvHomeitem == null) {
        break missingId;
      }

      // Last lookup. Reaching it means both RecyclerViews and tv_homeitem were found, so a miss
      // here reports tv_jouney.
      id = R.id.tv_jouney;
      CustomTextViewBold tvJouney = rootView.findViewById(id);
      if (tvJouney == null) {
        break missingId;
      }

      return new FragmentProfileBinding((RelativeLayout) rootView, rvAffirmationJouney, rvCollection,
          tvHomeitem, tvJouney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
