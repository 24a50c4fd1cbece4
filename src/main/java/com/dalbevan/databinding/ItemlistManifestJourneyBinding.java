/*
 * Binds the itemlist_manifest_journey row, whose RelativeLayout root holds another RelativeLayout,
 * a ToggleButton and a medium text view. inflate builds the tree, and bind looks up
 * rl_toogle_click, tb_collection and tv_gratitude in that order, failing on the first absent one.
 * Unlike several other bindings here, no field is the root itself; each comes from findViewById.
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

public final class ItemlistManifestJourneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlToogleClick;

  @NonNull
  public final ToggleButton tbCollection;

  @NonNull
  public final CustomTextViewMedium tvGratitude;

  private ItemlistManifestJourneyBinding(@NonNull RelativeLayout rootView,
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
  public static ItemlistManifestJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistManifestJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent only for layout params. The addView below is the sole attach
    // step, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.itemlist_manifest_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistManifestJourneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, which the code after the block reads to build the
      // error message.
      id = R.id.rl_toogle_click;
      RelativeLayout rlToogleClick = rootView.findViewById(id);
      if (rlToogleClick == null) {
        break missingId;
      }

      id = R.id.tb_collection;
      ToggleButton tbCollection = rootView.findViewById(id);
      if (tbCollection == null) {
        break missingId;
      }

      id = R.id.tv_gratitude;
      CustomTextViewMedium tvGratitude = rootView.findViewById(id);
      if (tvGratitude == null) {
        break missingId;
      }

      return new ItemlistManifestJourneyBinding((RelativeLayout) rootView, rlToogleClick,
          tbCollection, tvGratitude);
    }
    // Reached only by break. For example, if the toggle is found but tv_gratitude is not, id
    // equals R.id.tv_gratitude and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
