/*
 * Wraps the subscription-choice screen's view tree and exposes its top bar, subscription list and
 * two text views as final fields. Both inflate overloads build
 * R.layout.activity_choose_subscription and hand its root to bind. bind can also be called
 * directly on an existing tree. It resolves all four ids before constructing anything, so an
 * instance exists only when every view was found.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewLight;
import com.dalbevan.widget.CustomTextViewMedium;

public final class ActivityChooseSubscriptionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout llTop;

  public final RecyclerView rvSubscriptionlist;

  public final CustomTextViewMedium tvBack;

  public final CustomTextViewLight tvRestoreSubscription;

  /**
   * Private, so instances come only from bind, which passes each view only after its null check;
   * every public field is therefore non-null.
   */
  private ActivityChooseSubscriptionBinding(RelativeLayout rootView, LinearLayout llTop,
      RecyclerView rvSubscriptionlist, CustomTextViewMedium tvBack,
      CustomTextViewLight tvRestoreSubscription) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.rvSubscriptionlist = rvSubscriptionlist;
    this.tvBack = tvBack;
    this.tvRestoreSubscription = tvRestoreSubscription;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityChooseSubscriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChooseSubscriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because attaching inside inflate would make it
    // return the parent instead of the layout's own root. The parent still supplies layout params,
    // and the addView below attaches by hand.
    View root = inflater.inflate(R.layout.activity_choose_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChooseSubscriptionBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_subscriptionlist;
      RecyclerView rvSubscriptionlist = rootView.findViewById(id);
      if (rvSubscriptionlist == null) {
        break missingId;
      }

      id = R.id.tv_back;
      CustomTextViewMedium tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_restore_subscription;
      CustomTextViewLight tvRestoreSubscription = rootView.findViewById(id);
      if (tvRestoreSubscription == null) {
        break missingId;
      }

      return new ActivityChooseSubscriptionBinding((RelativeLayout) rootView, llTop,
          rvSubscriptionlist, tvBack, tvRestoreSubscription);
    }
    // Example: with rv_subscriptionlist absent, id still holds R.id.rv_subscriptionlist, and the
    // message carries its full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
