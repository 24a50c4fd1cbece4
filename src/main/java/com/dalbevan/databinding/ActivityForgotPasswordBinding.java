/*
 * Binds the forgot-password screen: either inflate overload builds
 * R.layout.activity_forgot_password and passes the root to bind. bind fetches the email edit
 * field, back image and reset text view by id and wraps them with the root. No object is built
 * unless all three lookups succeed.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomEditTextBook;
import com.dalbevan.widget.CustomTextViewBold;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CustomEditTextBook etEmailIdForgot;

  public final ImageView imBack;

  public final RelativeLayout rlForgotPassword;

  public final CustomTextViewBold tvReset;

  private ActivityForgotPasswordBinding(RelativeLayout rootView,
      CustomEditTextBook etEmailIdForgot, ImageView imBack, RelativeLayout rlForgotPassword,
      CustomTextViewBold tvReset) {
    this.rootView = rootView;
    this.etEmailIdForgot = etEmailIdForgot;
    this.imBack = imBack;
    this.rlForgotPassword = rlForgotPassword;
    this.tvReset = tvReset;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
    // Null parent and false mean the root is created without parent-derived layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityForgotPasswordBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.et_email_id_forgot;
      CustomEditTextBook etEmailIdForgot = rootView.findViewById(id);
      if (etEmailIdForgot == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      // The root itself is stored as rlForgotPassword, so that field and getRoot() return the same
      // object; being the argument, it needs no lookup or null check.
      RelativeLayout rlForgotPassword = (RelativeLayout) rootView;

      id = R.id.tv_reset;
      CustomTextViewBold tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, etEmailIdForgot, imBack,
          rlForgotPassword, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
