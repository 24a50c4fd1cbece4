/*
 * Binds the fragment_home layout to a holder for its RelativeLayout root and five views, including
 * a SwipeRefreshLayout, a RecyclerView and a second RelativeLayout. inflate creates the tree and
 * optionally attaches it. bind looks up each id under the given root in a fixed order and builds
 * the holder only when all five are found. Any miss ends in a NullPointerException whose message
 * carries the resource name of the view that failed.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imBanner;

  /**
   * A child RelativeLayout found by rl_banner, separate from the private root even though both
   * share the type.
   */
  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvHomelist;

  /**
   * The SwipeRefreshLayout type comes from the androidx swiperefreshlayout library, so that
   * dependency must be present for this class to compile.
   */
  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final CustomTextViewBold tvBannerTitle;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imBanner,
      @NonNull RelativeLayout rlBanner, @NonNull RecyclerView rvHomelist,
      @NonNull SwipeRefreshLayout srLayout, @NonNull CustomTextViewBold tvBannerTitle) {
    this.rootView = rootView;
    this.imBanner = imBanner;
    this.rlBanner = rlBanner;
    this.rvHomelist = rvHomelist;
    this.srLayout = srLayout;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in the order im_banner, rl_banner, rv_homelist, sr_layout, tv_banner_title. With
    // sr_layout missing, the first three succeed and the message names sr_layout.
    missingId: {
      id = R.id.im_banner;
      ImageView imBanner = rootView.findViewById(id);
      if (imBanner == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rv_homelist;
      RecyclerView rvHomelist = rootView.findViewById(id);
      if (rvHomelist == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = rootView.findViewById(id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      CustomTextViewBold tvBannerTitle = rootView.findViewById(id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, imBanner, rlBanner, rvHomelist,
          srLayout, tvBannerTitle);
    }
    // getResourceName returns the package:type/entry form of the id, so the message identifies
    // both the package and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
