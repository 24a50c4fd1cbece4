/*
 * Holds typed references to the views of the itemlist_affirmation_journey layout. inflate builds
 * the tree and passes its root to bind, which checks four child ids in order and throws on the
 * first one missing; otherwise it builds the binding. The rlClick field is not looked up by id: it
 * is the root view itself, so rlClick and getRoot return the same RelativeLayout.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;

public final class ItemlistAffirmationJourneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvClick;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RecyclerView rvItemsJourney;

  @NonNull
  public final CustomTextViewBold tvAffirmationitem;

  @NonNull
  public final CustomTextViewBold tvEdit;

  private ItemlistAffirmationJourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvClick, @NonNull RelativeLayout rlClick,
      @NonNull RecyclerView rvItemsJourney, @NonNull CustomTextViewBold tvAffirmationitem,
      @NonNull CustomTextViewBold tvEdit) {
    this.rootView = rootView;
    this.cvClick = cvClick;
    this.rlClick = rlClick;
    this.rvItemsJourney = rvItemsJourney;
    this.tvAffirmationitem = tvAffirmationitem;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistAffirmationJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the view afterwards, so bind always receives the
   * inflated root; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemlistAffirmationJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemlist_affirmation_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistAffirmationJourneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.cv_click;
      CardView cvClick = rootView.findViewById(R.id.cv_click);
      if (cvClick == null) {
        break missingId;
      }

      // No id is recorded here because the root cannot be missing. If the layout's top element is
      // not a RelativeLayout, this cast throws ClassCastException before the remaining ids are
      // checked.
      RelativeLayout rlClick = (RelativeLayout) rootView;

      id = R.id.rv_items_journey;
      RecyclerView rvItemsJourney = rootView.findViewById(R.id.rv_items_journey);
      if (rvItemsJourney == null) {
        break missingId;
      }

      id = R.id.tv_affirmationitem;
      CustomTextViewBold tvAffirmationitem = rootView.findViewById(R.id.tv_affirmationitem);
      if (tvAffirmationitem == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      CustomTextViewBold tvEdit = rootView.findViewById(R.id.tv_edit);
      if (tvEdit == null) {
        break missingId;
      }

      return new ItemlistAffirmationJourneyBinding((RelativeLayout) rootView, cvClick, rlClick,
          rvItemsJourney, tvAffirmationitem, tvEdit);
    }
    // Reached only through a break, so id holds the last id tried, for example R.id.tv_edit when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
