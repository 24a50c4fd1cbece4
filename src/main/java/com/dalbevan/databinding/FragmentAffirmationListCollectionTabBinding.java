/*
 * Gives typed access to the affirmation-list collection-tab layout: a root RelativeLayout holding
 * eleven child views, among them a RecyclerView and three RelativeLayouts. inflate creates the
 * tree and delegates to bind, and bind looks up every child before building the binding. Either
 * path ends with all fields set or with an exception that names the first missing ID.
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

public final class FragmentAffirmationListCollectionTabBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout whose top element is another type fails
   * with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imAddAffirm;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imBanner;

  /**
   * findViewById's generic result is cast to the declared field type, so the view under im_delete
   * must be a CustomTextViewBold or bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextViewBold imDelete;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlNewest;

  @NonNull
  public final RelativeLayout rlPopular;

  @NonNull
  public final RecyclerView rvAffirmationitemlist;

  @NonNull
  public final CustomTextViewBold tvNameMy;

  @NonNull
  public final CustomTextViewMedium tvNewest;

  @NonNull
  public final CustomTextViewMedium tvPopular;

  /**
   * Private so that instances come only from bind, where each argument has already been checked
   * for null.
   */
  private FragmentAffirmationListCollectionTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imAddAffirm, @NonNull ImageView imBack, @NonNull ImageView imBanner,
      @NonNull CustomTextViewBold imDelete, @NonNull RelativeLayout rlBanner,
      @NonNull RelativeLayout rlNewest, @NonNull RelativeLayout rlPopular,
      @NonNull RecyclerView rvAffirmationitemlist, @NonNull CustomTextViewBold tvNameMy,
      @NonNull CustomTextViewMedium tvNewest, @NonNull CustomTextViewMedium tvPopular) {
    this.rootView = rootView;
    this.imAddAffirm = imAddAffirm;
    this.imBack = imBack;
    this.imBanner = imBanner;
    this.imDelete = imDelete;
    this.rlBanner = rlBanner;
    this.rlNewest = rlNewest;
    this.rlPopular = rlPopular;
    this.rvAffirmationitemlist = rvAffirmationitemlist;
    this.tvNameMy = tvNameMy;
    this.tvNewest = tvNewest;
    this.tvPopular = tvPopular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffirmationListCollectionTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffirmationListCollectionTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the new root itself rather than the parent,
    // which is what bind must receive. The parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.fragment_affirmation_list_collection_tab, parent, false);
    if (attachToParent) {
      // Manual attach step: a true flag with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffirmationListCollectionTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Any break jumps past the return to the throw, leaving id at the failed lookup. For example,
    // with rv_affirmationitemlist absent, the seven lookups before it pass, id holds
    // R.id.rv_affirmationitemlist, and that name is reported.
    missingId: {
      id = R.id.im_add_affirm;
      ImageView imAddAffirm = rootView.findViewById(id);
      if (imAddAffirm == null) {
        break missingId;
      }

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

      id = R.id.im_delete;
      CustomTextViewBold imDelete = rootView.findViewById(id);
      if (imDelete == null) {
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

      id = R.id.tv_name_my;
      CustomTextViewBold tvNameMy = rootView.findViewById(id);
      if (tvNameMy == null) {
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

      // The cast is reached only after every lookup succeeded, and it needs the root itself to be
      // a RelativeLayout.
      return new FragmentAffirmationListCollectionTabBinding((RelativeLayout) rootView, imAddAffirm,
          imBack, imBanner, imDelete, rlBanner, rlNewest, rlPopular, rvAffirmationitemlist,
          tvNameMy, tvNewest, tvPopular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with the resource name, so the failure reads as a missing
    // view rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
