/*
 * Binds the reset-password screen: inflate builds R.layout.activity_reset_password, and bind finds
 * the confirm and new password edit fields, the back image and the reset text view. It keeps them
 * with the RelativeLayout root, which is also stored as rlResetPassword. Every id must resolve
 * before an object is created.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CustomEditTextBook etConfirmPassword;

  public final CustomEditTextBook etNewPassword;

  public final ImageView imBack;

  public final RelativeLayout rlResetPassword;

  public final CustomTextViewBold tvReset;

  private ActivityResetPasswordBinding(RelativeLayout rootView,
      CustomEditTextBook etConfirmPassword, CustomEditTextBook etNewPassword, ImageView imBack,
      RelativeLayout rlResetPassword, CustomTextViewBold tvReset) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.imBack = imBack;
    this.rlResetPassword = rlResetPassword;
    this.tvReset = tvReset;
  }

  @Override
  public RelativeLayout getRoot() {
    // Same object as rlResetPassword, since bind passes the root for both.
    return rootView;
  }

  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so root stays the layout's own view; addView below handles
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityResetPasswordBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Confirm password is looked up before new password, so if both are absent only
      // et_confirm_password is named in the error.
      id = R.id.et_confirm_password;
      CustomEditTextBook etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      CustomEditTextBook etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      // Taken from the argument, not looked up, so it needs no null check.
      RelativeLayout rlResetPassword = (RelativeLayout) rootView;

      id = R.id.tv_reset;
      CustomTextViewBold tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      return new ActivityResetPasswordBinding((RelativeLayout) rootView, etConfirmPassword, etNewPassword, imBack, rlResetPassword, tvReset);
    }
    // Reached only through a break, so id holds the first id that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
