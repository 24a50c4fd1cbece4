/*
 * Binds the login screen: inflate builds R.layout.activity_login, and bind fetches the email and
 * password edit fields, the back image and two text views. It pairs them with the RelativeLayout
 * root, which is also exposed as rlLogin. bind resolves every id before constructing, so a partial
 * binding never exists.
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
import com.dalbevan.widget.CustomTextViewMedium;

public final class ActivityLoginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CustomEditTextBook etEmailId;

  public final CustomEditTextBook etPasswordId;

  public final ImageView imBackLogin;

  public final RelativeLayout rlLogin;

  public final CustomTextViewMedium tvForgotPassword;

  public final CustomTextViewBold tvStart;

  private ActivityLoginBinding(RelativeLayout rootView, CustomEditTextBook etEmailId,
      CustomEditTextBook etPasswordId, ImageView imBackLogin, RelativeLayout rlLogin,
      CustomTextViewMedium tvForgotPassword, CustomTextViewBold tvStart) {
    this.rootView = rootView;
    this.etEmailId = etEmailId;
    this.etPasswordId = etPasswordId;
    this.imBackLogin = imBackLogin;
    this.rlLogin = rlLogin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvStart = tvStart;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here so inflate returns the layout root itself; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.et_emailId;
      CustomEditTextBook etEmailId = rootView.findViewById(id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.et_passwordId;
      CustomEditTextBook etPasswordId = rootView.findViewById(id);
      if (etPasswordId == null) {
        break missingId;
      }

      // Checked after both edit fields, so a layout missing both im_back_login and tv_start
      // reports im_back_login.
      id = R.id.im_back_login;
      ImageView imBackLogin = rootView.findViewById(id);
      if (imBackLogin == null) {
        break missingId;
      }

      // rlLogin is the root view itself rather than a looked-up child, so it is the same object as
      // getRoot() and has no null check.
      RelativeLayout rlLogin = (RelativeLayout) rootView;

      id = R.id.tv_forgot_password;
      CustomTextViewMedium tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_start;
      CustomTextViewBold tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through rlLogin.
      return new ActivityLoginBinding((RelativeLayout) rootView, etEmailId, etPasswordId,
          imBackLogin, rlLogin, tvForgotPassword, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
