/*
 * Binds the itemlist_home layout: a root RelativeLayout holding a RecyclerView and a bold text
 * view, each required. inflate builds the tree and passes its root to bind. bind looks up rv_items
 * and then tv_homeitem, throws naming the first one missing, and otherwise returns a binding with
 * final references to both.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;

public final class ItemlistHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root; nothing in this class configures it, so its adapter and layout
   * manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final CustomTextViewBold tvHomeitem;

  private ItemlistHomeBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvItems,
      @NonNull CustomTextViewBold tvHomeitem) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.tvHomeitem = tvHomeitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemlist_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rv_items is checked before tv_homeitem, so if both are missing only rv_items is reported; the
   * root is cast to RelativeLayout only after both lookups pass.
   */
  @NonNull
  public static ItemlistHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(R.id.rv_items);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_homeitem;
      CustomTextViewBold tvHomeitem = rootView.findViewById(R.id.tv_homeitem);
      if (tvHomeitem == null) {
        break missingId;
      }

      return new ItemlistHomeBinding((RelativeLayout) rootView, rvItems, tvHomeitem);
    }
    // Reached only via a break, so id holds either R.id.rv_items or R.id.tv_homeitem, whichever
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
