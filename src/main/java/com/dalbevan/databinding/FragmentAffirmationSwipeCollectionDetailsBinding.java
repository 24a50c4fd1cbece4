/*
 * Gives typed access to the collection swipe-details layout: two arrow ImageViews, a back text
 * view and a ViewPager under a RelativeLayout root. inflate builds the tree and delegates to bind.
 * bind checks the four IDs in order and either returns a fully set binding or throws on the first
 * one it cannot find.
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
import com.dalbevan.widget.CustomTextViewMedium;

public final class FragmentAffirmationSwipeCollectionDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imArrowLeft;

  @NonNull
  public final ImageView imArrowRight;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final ViewPager viewPagerAffirmation;

  /**
   * Private, so bind's null checks always run before a binding exists.
   */
  private FragmentAffirmationSwipeCollectionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imArrowLeft, @NonNull ImageView imArrowRight,
      @NonNull CustomTextViewMedium tvBack, @NonNull ViewPager viewPagerAffirmation) {
    this.rootView = rootView;
    this.imArrowLeft = imArrowLeft;
    this.imArrowRight = imArrowRight;
    this.tvBack = tvBack;
    this.viewPagerAffirmation = viewPagerAffirmation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffirmationSwipeCollectionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffirmationSwipeCollectionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the new root rather than the parent; any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_affirmation_swipe_collection_details, parent, false);
    if (attachToParent) {
      // Fails if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffirmationSwipeCollectionDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break skips the return and reaches the throw with id at the failed lookup. For example, if
    // viewPager_affirmation is absent, the three lookups before it pass and that name is reported.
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

      id = R.id.viewPager_affirmation;
      ViewPager viewPagerAffirmation = rootView.findViewById(id);
      if (viewPagerAffirmation == null) {
        break missingId;
      }

      return new FragmentAffirmationSwipeCollectionDetailsBinding((RelativeLayout) rootView,
          imArrowLeft, imArrowRight, tvBack, viewPagerAffirmation);
    }
    // getResourceName gives the ID's package:type/entry name, so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
