/*
 * Binds the intro-info screen: inflate builds R.layout.activity_intro_info, and bind checks for
 * its one required child, a LinearLayout with id ll_container, before wrapping it with the
 * RelativeLayout root.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;

public final class ActivityIntroInfoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout llContainer;

  private ActivityIntroInfoBinding(RelativeLayout rootView, LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityIntroInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIntroInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro_info, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIntroInfoBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // With one lookup, the only possible missing-view error names ll_container.
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is cast unchecked; anything other than a RelativeLayout throws ClassCastException
      // instead of the missing-view error.
      return new ActivityIntroInfoBinding((RelativeLayout) rootView, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
