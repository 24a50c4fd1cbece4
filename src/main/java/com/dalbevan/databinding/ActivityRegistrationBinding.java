/*
 * Binds the registration screen: inflate builds R.layout.activity_registration, and bind collects
 * the name, email and password edit fields plus the text views tv_facebook, tv_login and tv_signup
 * from the RelativeLayout root. The root is also exposed as rlRegistration. Construction happens
 * only after all six lookups succeed, so every field of an instance is non-null.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomEditTextBook;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

public final class ActivityRegistrationBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CustomEditTextBook etEmail;

  public final CustomEditTextBook etName;

  public final CustomEditTextBook etPassword;

  public final RelativeLayout rlRegistration;

  public final CustomTextViewBold tvFacebook;

  public final CustomTextViewMedium tvLogin;

  public final CustomTextViewBold tvSignup;

  /**
   * Private; bind is the only caller, so the rule that no field is null holds for every instance.
   */
  private ActivityRegistrationBinding(RelativeLayout rootView, CustomEditTextBook etEmail,
      CustomEditTextBook etName, CustomEditTextBook etPassword, RelativeLayout rlRegistration,
      CustomTextViewBold tvFacebook, CustomTextViewMedium tvLogin, CustomTextViewBold tvSignup) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.rlRegistration = rlRegistration;
    this.tvFacebook = tvFacebook;
    this.tvLogin = tvLogin;
    this.tvSignup = tvSignup;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityRegistrationBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityRegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root that bind expects, with parent
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegistrationBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups go email, name, password, tv_facebook, tv_login, tv_signup; the first one missing
      // decides the error message.
      id = R.id.et_email;
      CustomEditTextBook etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      CustomEditTextBook etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      CustomEditTextBook etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // No lookup: rlRegistration is the root itself, so it cannot be missing.
      RelativeLayout rlRegistration = (RelativeLayout) rootView;

      id = R.id.tv_facebook;
      CustomTextViewBold tvFacebook = rootView.findViewById(id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_login;
      CustomTextViewMedium tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_signup;
      CustomTextViewBold tvSignup = rootView.findViewById(id);
      if (tvSignup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityRegistrationBinding((RelativeLayout) rootView, etEmail, etName,
          etPassword, rlRegistration, tvFacebook, tvLogin, tvSignup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, e.g. the tv_signup entry when
    // only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
