/*
 * Holds typed references to the views of the itemlist_action_swipe_details layout, so callers need
 * no repeated findViewById lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up ten required child views by id, stops at the first one that is missing and
 * throws; otherwise it wraps the root and the children in one instance. All fields are final and
 * set once in the private constructor, so a binding never changes which views it points at.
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

public final class ItemlistActionSwipeDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts the view it receives to
   * RelativeLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imArrowLeft;

  @NonNull
  public final ImageView imArrowRight;

  @NonNull
  public final ImageView imMainActionBackground;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final CustomTextViewBold tvActionDetailsTitle;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final CustomTextViewBold tvReminder;

  @NonNull
  public final CustomTextViewBold tvSaveToCollection;

  @NonNull
  public final CustomTextViewBold tvShare;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; each argument is
   * stored as given.
   */
  private ItemlistActionSwipeDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imArrowLeft, @NonNull ImageView imArrowRight,
      @NonNull ImageView imMainActionBackground, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlMain, @NonNull CustomTextViewBold tvActionDetailsTitle,
      @NonNull CustomTextViewMedium tvBack, @NonNull CustomTextViewBold tvReminder,
      @NonNull CustomTextViewBold tvSaveToCollection, @NonNull CustomTextViewBold tvShare) {
    this.rootView = rootView;
    this.imArrowLeft = imArrowLeft;
    this.imArrowRight = imArrowRight;
    this.imMainActionBackground = imMainActionBackground;
    this.llTop = llTop;
    this.rlMain = rlMain;
    this.tvActionDetailsTitle = tvActionDetailsTitle;
    this.tvBack = tvBack;
    this.tvReminder = tvReminder;
    this.tvSaveToCollection = tvSaveToCollection;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller
   * decides where to add it.
   */
  @NonNull
  public static ItemlistActionSwipeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attach set to false and the view is added afterwards by hand, so
   * bind gets the inflated root rather than the parent the inflater would return when attaching.
   * The parent is still passed so the inflater can build matching layout params. A true
   * attachToParent needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ItemlistActionSwipeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemlist_action_swipe_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and findViewById searches the whole subtree of rootView, rootView
   * included. The first null ends the block and later ids are not checked. Example: with
   * im_arrow_left present and im_arrow_right absent, id holds R.id.im_arrow_right at the break,
   * and the exception names that view.
   */
  @NonNull
  public static ItemlistActionSwipeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.im_arrow_left;
      ImageView imArrowLeft = rootView.findViewById(R.id.im_arrow_left);
      if (imArrowLeft == null) {
        break missingId;
      }

      id = R.id.im_arrow_right;
      ImageView imArrowRight = rootView.findViewById(R.id.im_arrow_right);
      if (imArrowRight == null) {
        break missingId;
      }

      id = R.id.im_main_action_background;
      ImageView imMainActionBackground = rootView.findViewById(R.id.im_main_action_background);
      if (imMainActionBackground == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(R.id.ll_top);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(R.id.rl_main);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_action_details_title;
      CustomTextViewBold tvActionDetailsTitle = rootView.findViewById(R.id.tv_action_details_title);
      if (tvActionDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      CustomTextViewMedium tvBack = rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      CustomTextViewBold tvReminder = rootView.findViewById(R.id.tv_reminder);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_save_to_collection;
      CustomTextViewBold tvSaveToCollection = rootView.findViewById(R.id.tv_save_to_collection);
      if (tvSaveToCollection == null) {
        break missingId;
      }

      id = R.id.tv_share;
      CustomTextViewBold tvShare = rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the root cast happens here, after every
      // id has been checked.
      return new ItemlistActionSwipeDetailsBinding((RelativeLayout) rootView, imArrowLeft,
          imArrowRight, imMainActionBackground, llTop, rlMain, tvActionDetailsTitle, tvBack,
          tvReminder, tvSaveToCollection, tvShare);
    }
    // Reached only through a break, and each break follows an assignment to id, so id names the
    // missing view; getResourceName gives it in the form package:id/entry, for instance ending in
    // id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
