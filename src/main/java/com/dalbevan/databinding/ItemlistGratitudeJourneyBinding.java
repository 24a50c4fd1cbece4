/*
 * Binds the itemlist_gratitude_journey layout: a RelativeLayout found by rl_toogle_click, a
 * ToggleButton and a text view, all under a root RelativeLayout. inflate creates the tree and
 * passes the root to bind. bind checks the three ids in order, throws on the first missing one,
 * and otherwise returns a binding whose final fields keep pointing at those views.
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

public final class ItemlistGratitudeJourneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id like the other children; getRoot returns the outer root, which is a separate
   * field.
   */
  @NonNull
  public final RelativeLayout rlToogleClick;

  @NonNull
  public final ToggleButton tbCollection;

  @NonNull
  public final CustomTextViewMedium tvGratitude;

  private ItemlistGratitudeJourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlToogleClick, @NonNull ToggleButton tbCollection,
      @NonNull CustomTextViewMedium tvGratitude) {
    this.rootView = rootView;
    this.rlToogleClick = rlToogleClick;
    this.tbCollection = tbCollection;
    this.tvGratitude = tvGratitude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistGratitudeJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistGratitudeJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; a true attachToParent adds the root to parent afterwards, so
    // bind never receives the parent by mistake, and parent must then be non-null.
    View root = inflater.inflate(R.layout.itemlist_gratitude_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks stop at the first null, so a layout missing both tb_collection and tv_gratitude reports
   * only tb_collection; the root cast waits until all three lookups pass.
   */
  @NonNull
  public static ItemlistGratitudeJourneyBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_gratitude;
      CustomTextViewMedium tvGratitude = rootView.findViewById(R.id.tv_gratitude);
      if (tvGratitude == null) {
        break missingId;
      }

      return new ItemlistGratitudeJourneyBinding((RelativeLayout) rootView, rlToogleClick,
          tbCollection, tvGratitude);
    }
    // id still holds the id of the lookup that returned null, so getResourceName yields its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
