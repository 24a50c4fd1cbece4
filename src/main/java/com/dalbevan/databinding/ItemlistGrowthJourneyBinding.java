/*
 * Binds the itemlist_growth_journey layout, whose three required children are a clickable
 * RelativeLayout, a ToggleButton and a text view. inflate builds the tree and hands the root to
 * bind. bind finds each child by id in order, throws naming the first that is absent, and
 * otherwise wraps root and children in one instance returned to the caller.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewMedium;

public final class ItemlistGrowthJourneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlToogleClick;

  @NonNull
  public final ToggleButton tbCollection;

  @NonNull
  public final CustomTextViewMedium tvGrowth;

  private ItemlistGrowthJourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlToogleClick, @NonNull ToggleButton tbCollection,
      @NonNull CustomTextViewMedium tvGrowth) {
    this.rootView = rootView;
    this.rlToogleClick = rlToogleClick;
    this.tbCollection = tbCollection;
    this.tvGrowth = tvGrowth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistGrowthJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and adds the view to parent only when asked, so the result
   * is the inflated layout; attachToParent true with a null parent fails in parent.addView.
   */
  @NonNull
  public static ItemlistGrowthJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemlist_growth_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so each id may sit at any depth.
   * Example: if tv_growth is absent, id equals R.id.tv_growth at the break and the exception
   * reports that name.
   */
  @NonNull
  public static ItemlistGrowthJourneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.rl_toogle_click;
      RelativeLayout rlToogleClick = rootView.findViewById(R.id.rl_toogle_click);
      if (rlToogleClick == null) {
        break missingId;
      }

      id = R.id.tb_collection;
      ToggleButton tbCollection = rootView.findViewById(R.id.tb_collection);
      if (tbCollection == null) {
        break missingId;
      }

      id = R.id.tv_growth;
      CustomTextViewMedium tvGrowth = rootView.findViewById(R.id.tv_growth);
      if (tvGrowth == null) {
        break missingId;
      }

      return new ItemlistGrowthJourneyBinding((RelativeLayout) rootView, rlToogleClick, tbCollection,
          tvGrowth);
    }
    // Every break follows an id assignment, so id here is always the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
