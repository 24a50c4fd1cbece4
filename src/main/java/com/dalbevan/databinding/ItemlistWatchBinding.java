/*
 * Binds the views of the R.layout.itemlist_watch layout to typed fields: an ImageView, an inner
 * RelativeLayout and a CustomTextViewBold under a RelativeLayout root. Callers either inflate the
 * layout, which passes the new root to bind, or call bind on a view tree they already hold. bind
 * looks up each child by id and throws on the first one it cannot find, so a binding exists only
 * with every field non-null.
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

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;

public final class ItemlistWatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imWatch;

  @NonNull
  public final RelativeLayout rlHomeitem;

  @NonNull
  public final CustomTextViewBold tvTitle;

  private ItemlistWatchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imWatch,
      @NonNull RelativeLayout rlHomeitem, @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.imWatch = imWatch;
    this.rlHomeitem = rlHomeitem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, while false keeps
    // inflate from attaching, so it returns the inflated root rather than the parent and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.itemlist_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistWatchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.im_watch;
      ImageView imWatch = rootView.findViewById(id);
      if (imWatch == null) {
        break missingId;
      }

      id = R.id.rl_homeitem;
      RelativeLayout rlHomeitem = rootView.findViewById(id);
      if (rlHomeitem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even when all three children were found.
      return new ItemlistWatchBinding((RelativeLayout) rootView, imWatch, rlHomeitem, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
