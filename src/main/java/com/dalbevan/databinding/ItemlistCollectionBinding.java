/*
 * Binds the itemlist_collection layout: a clickable RelativeLayout, a ToggleButton and a text
 * view, each found by id under the root. inflate builds the tree and hands the root to bind. bind
 * checks the three ids in order and throws on the first absent one; otherwise it returns an
 * immutable binding whose getRoot is the inflated RelativeLayout.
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

public final class ItemlistCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id, not taken from the root. findViewById also matches rootView itself, so this field
   * and getRoot can be the same view only if the root carries rl_toogle_click.
   */
  @NonNull
  public final RelativeLayout rlToogleClick;

  @NonNull
  public final ToggleButton tbCollection;

  @NonNull
  public final CustomTextViewMedium tvCollectionItem;

  private ItemlistCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlToogleClick, @NonNull ToggleButton tbCollection,
      @NonNull CustomTextViewMedium tvCollectionItem) {
    this.rootView = rootView;
    this.rlToogleClick = rlToogleClick;
    this.tbCollection = tbCollection;
    this.tvCollectionItem = tvCollectionItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the root to parent only when attachToParent is true, so the
   * returned binding always wraps the inflated layout; parent must be non-null in that case.
   */
  @NonNull
  public static ItemlistCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemlist_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the error: with both tb_collection and tv_collection_item missing, the
   * break happens at tb_collection and only that id is reported.
   */
  @NonNull
  public static ItemlistCollectionBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_collection_item;
      CustomTextViewMedium tvCollectionItem = rootView.findViewById(R.id.tv_collection_item);
      if (tvCollectionItem == null) {
        break missingId;
      }

      return new ItemlistCollectionBinding((RelativeLayout) rootView, rlToogleClick, tbCollection,
          tvCollectionItem);
    }
    // id was set just before the failing lookup; getResourceName turns it into a readable name
    // such as one ending in id/tb_collection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
