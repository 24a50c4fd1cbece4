/*
 * Binds the itemlist_action_collection_swipe_details layout, a RelativeLayout root holding three
 * images, two layout containers and six text views. inflate builds the tree and passes it to bind,
 * which looks up the eleven child views by id in a fixed order and stops at the first missing one.
 * A complete lookup yields an instance whose public fields are all non-null and final; otherwise
 * bind throws a NullPointerException naming the missing id. The class keeps no other state and
 * adds no behaviour to the views.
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
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

public final class ItemlistActionCollectionSwipeDetailsBinding implements ViewBinding {
  /**
   * The layout's root as passed to bind; rlMain is looked up by id separately, and findViewById
   * also checks the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imArrowLeft;

  @NonNull
  public final ImageView imArrowRight;

  @NonNull
  public final ImageView imDetailsBackground;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final CustomTextViewBold tvActionDetailsTitle;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final CustomTextViewBold tvOptions;

  @NonNull
  public final CustomTextViewBold tvReminder;

  @NonNull
  public final CustomTextViewBold tvSaveToCollection;

  @NonNull
  public final CustomTextViewBold tvShare;

  /**
   * Private, so instances come only from bind once all eleven lookups have succeeded.
   */
  private ItemlistActionCollectionSwipeDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imArrowLeft, @NonNull ImageView imArrowRight,
      @NonNull ImageView imDetailsBackground, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlMain, @NonNull CustomTextViewBold tvActionDetailsTitle,
      @NonNull CustomTextViewMedium tvBack, @NonNull CustomTextViewBold tvOptions,
      @NonNull CustomTextViewBold tvReminder, @NonNull CustomTextViewBold tvSaveToCollection,
      @NonNull CustomTextViewBold tvShare) {
    this.rootView = rootView;
    this.imArrowLeft = imArrowLeft;
    this.imArrowRight = imArrowRight;
    this.imDetailsBackground = imDetailsBackground;
    this.llTop = llTop;
    this.rlMain = rlMain;
    this.tvActionDetailsTitle = tvActionDetailsTitle;
    this.tvBack = tvBack;
    this.tvOptions = tvOptions;
    this.tvReminder = tvReminder;
    this.tvSaveToCollection = tvSaveToCollection;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistActionCollectionSwipeDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and parent null, the addView call fails with a NullPointerException
   * after inflation.
   */
  @NonNull
  public static ItemlistActionCollectionSwipeDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root itself, which bind needs in order to
    // look up children and cast.
    View root = inflater.inflate(R.layout.itemlist_action_collection_swipe_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a bind failure can leave the new view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemlistActionCollectionSwipeDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.im_arrow_left;
      ImageView imArrowLeft = rootView.findViewById(id);
      if (imArrowLeft == null) {
        // Example: if im_arrow_left is present but im_arrow_right is not, the second check breaks
        // with id set to R.id.im_arrow_right, and none of the later views are looked up.
        break missingId;
      }

      id = R.id.im_arrow_right;
      ImageView imArrowRight = rootView.findViewById(id);
      if (imArrowRight == null) {
        break missingId;
      }

      id = R.id.im_details_background;
      ImageView imDetailsBackground = rootView.findViewById(id);
      if (imDetailsBackground == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_action_details_title;
      CustomTextViewBold tvActionDetailsTitle = rootView.findViewById(id);
      if (tvActionDetailsTitle == null) {
        break missingId;
      }

      // tv_back is an app-wide id that other layouts also use, but the search covers only this
      // root and its descendants, so only this layout's view can match.
      id = R.id.tv_back;
      CustomTextViewMedium tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_options;
      CustomTextViewBold tvOptions = rootView.findViewById(id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      CustomTextViewBold tvReminder = rootView.findViewById(id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_save_to_collection;
      CustomTextViewBold tvSaveToCollection = rootView.findViewById(id);
      if (tvSaveToCollection == null) {
        break missingId;
      }

      id = R.id.tv_share;
      CustomTextViewBold tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root must be a RelativeLayout for this
      // cast, or a ClassCastException is thrown.
      return new ItemlistActionCollectionSwipeDetailsBinding((RelativeLayout) rootView, imArrowLeft,
          imArrowRight, imDetailsBackground, llTop, rlMain, tvActionDetailsTitle, tvBack, tvOptions,
          tvReminder, tvSaveToCollection, tvShare);
    }
    // The resource name of the first missing id goes into the message, for example
    // "com.dalbevan:id/tv_share".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any return, so a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
