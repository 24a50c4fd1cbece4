/*
 * Gives typed access to the action-details layout: the inflate methods build the view tree and
 * pass it to bind, or a caller binds a tree it already holds. bind finds all eight child views by
 * ID before the private constructor runs. A finished binding therefore never has a null field, and
 * a layout missing any of those IDs fails at once.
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

public final class FragmentActionDetailsBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot. bind casts the root it is given to RelativeLayout,
   * so the layout's top element must be one or binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Called only from bind, after every lookup has succeeded, which is what makes the NonNull
   * markings on the public fields hold.
   */
  private FragmentActionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imMainActionBackground, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlMain, @NonNull CustomTextViewBold tvActionDetailsTitle,
      @NonNull CustomTextViewMedium tvBack, @NonNull CustomTextViewBold tvReminder,
      @NonNull CustomTextViewBold tvSaveToCollection, @NonNull CustomTextViewBold tvShare) {
    this.rootView = rootView;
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

  @NonNull
  public static FragmentActionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // rather than the new root, and bind needs the root. The parent still supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_action_details, parent, false);
    if (attachToParent) {
      // Attaching is done by hand afterwards, so a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break anywhere in the block skips the return and lands at the throw, with id still holding
    // the lookup that failed. For example, if tv_reminder is absent, the first five lookups pass
    // and the error names tv_reminder.
    missingId: {
      id = R.id.im_main_action_background;
      ImageView imMainActionBackground = rootView.findViewById(id);
      if (imMainActionBackground == null) {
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

      id = R.id.tv_back;
      CustomTextViewMedium tvBack = rootView.findViewById(id);
      if (tvBack == null) {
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

      return new FragmentActionDetailsBinding((RelativeLayout) rootView, imMainActionBackground,
          llTop, rlMain, tvActionDetailsTitle, tvBack, tvReminder, tvSaveToCollection, tvShare);
    }
    // getResourceName turns the int into its package:type/entry form, so the message shows the
    // ID's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
