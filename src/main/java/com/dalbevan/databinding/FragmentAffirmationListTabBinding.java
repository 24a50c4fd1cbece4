/*
 * Gives typed access to the affirmation-list tab layout: a RelativeLayout root with nine child
 * views, including a RecyclerView and three RelativeLayouts. The inflate overloads create the tree
 * and feed it to bind, and bind resolves each child in a fixed order before the private
 * constructor runs. A layout missing any ID stops binding with an error naming the first absent
 * one.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

public final class FragmentAffirmationListTabBinding implements ViewBinding {
  /**
   * Returned by getRoot under its RelativeLayout type, and bind only ever fills it by casting the
   * bound root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imBanner;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlNewest;

  @NonNull
  public final RelativeLayout rlPopular;

  @NonNull
  public final RecyclerView rvAffirmationitemlist;

  @NonNull
  public final CustomTextViewBold tvName;

  @NonNull
  public final CustomTextViewMedium tvNewest;

  @NonNull
  public final CustomTextViewMedium tvPopular;

  /**
   * Only bind calls this, after all nine lookups returned non-null views.
   */
  private FragmentAffirmationListTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imBack, @NonNull ImageView imBanner, @NonNull RelativeLayout rlBanner,
      @NonNull RelativeLayout rlNewest, @NonNull RelativeLayout rlPopular,
      @NonNull RecyclerView rvAffirmationitemlist, @NonNull CustomTextViewBold tvName,
      @NonNull CustomTextViewMedium tvNewest, @NonNull CustomTextViewMedium tvPopular) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.imBanner = imBanner;
    this.rlBanner = rlBanner;
    this.rlNewest = rlNewest;
    this.rlPopular = rlPopular;
    this.rvAffirmationitemlist = rvAffirmationitemlist;
    this.tvName = tvName;
    this.tvNewest = tvNewest;
    this.tvPopular = tvPopular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffirmationListTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent, so the inflated root is neither attached nor given LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffirmationListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the new root, not the parent, so bind gets the
    // tree it expects.
    View root = inflater.inflate(R.layout.fragment_affirmation_list_tab, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffirmationListTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks to the throw with id unchanged. For example, if tv_name is
    // missing, the first six lookups pass and the message names tv_name, not a later ID.
    missingId: {
      id = R.id.im_back;
      ImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_banner;
      ImageView imBanner = rootView.findViewById(id);
      if (imBanner == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rl_newest;
      RelativeLayout rlNewest = rootView.findViewById(id);
      if (rlNewest == null) {
        break missingId;
      }

      id = R.id.rl_popular;
      RelativeLayout rlPopular = rootView.findViewById(id);
      if (rlPopular == null) {
        break missingId;
      }

      id = R.id.rv_affirmationitemlist;
      RecyclerView rvAffirmationitemlist = rootView.findViewById(id);
      if (rvAffirmationitemlist == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextViewBold tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      CustomTextViewMedium tvNewest = rootView.findViewById(id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      CustomTextViewMedium tvPopular = rootView.findViewById(id);
      if (tvPopular == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when every child was
      // found.
      return new FragmentAffirmationListTabBinding((RelativeLayout) rootView, imBack, imBanner,
          rlBanner, rlNewest, rlPopular, rvAffirmationitemlist, tvName, tvNewest, tvPopular);
    }
    // Converts the int ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
