/*
 * Gives typed access to the swipe-details layout: a RelativeLayout root holding two arrow
 * ImageViews, back and done text views, and a ViewPager. Callers go through inflate, which creates
 * the tree and then calls bind, or call bind on an existing tree. bind resolves all five children
 * in a fixed order, and the binding is built only when none is missing.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

public final class FragmentAffirmationSwipeDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imArrowLeft;

  @NonNull
  public final ImageView imArrowRight;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final CustomTextViewBold tvDone;

  @NonNull
  public final ViewPager viewPagerAffirmation;

  /**
   * Reached only from bind, once all five views have been found, so no field is ever null.
   */
  private FragmentAffirmationSwipeDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imArrowLeft, @NonNull ImageView imArrowRight,
      @NonNull CustomTextViewMedium tvBack, @NonNull CustomTextViewBold tvDone,
      @NonNull ViewPager viewPagerAffirmation) {
    this.rootView = rootView;
    this.imArrowLeft = imArrowLeft;
    this.imArrowRight = imArrowRight;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
    this.viewPagerAffirmation = viewPagerAffirmation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffirmationSwipeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: nothing is attached, and the root's layout_ attributes get no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffirmationSwipeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so that the returned view is the new root, which bind needs, while parent
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_affirmation_swipe_details, parent, false);
    if (attachToParent) {
      // Manual attach, so a null parent with a true flag fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffirmationSwipeDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id at the lookup that failed and jumps to the throw. For example, with
    // tv_done missing, the three lookups before it pass and tv_done is named.
    missingId: {
      id = R.id.im_arrow_left;
      ImageView imArrowLeft = rootView.findViewById(id);
      if (imArrowLeft == null) {
        break missingId;
      }

      id = R.id.im_arrow_right;
      ImageView imArrowRight = rootView.findViewById(id);
      if (imArrowRight == null) {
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

      id = R.id.viewPager_affirmation;
      ViewPager viewPagerAffirmation = rootView.findViewById(id);
      if (viewPagerAffirmation == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentAffirmationSwipeDetailsBinding((RelativeLayout) rootView, imArrowLeft,
          imArrowRight, tvBack, tvDone, viewPagerAffirmation);
    }
    // The ID's resource name, not its number, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
