/*
 * Turns the fragment_create_affirmation layout into a typed holder for its root and six of its
 * views. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * required id inside that tree. Only when every lookup succeeds does it call the private
 * constructor; otherwise it throws and names the first id that failed. The holder keeps only these
 * final references, each set once by the constructor.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomEditTextBold;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

public final class FragmentCreateAffirmationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given root to RelativeLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditTextBold etEnterAffirmation;

  @NonNull
  public final ImageView imCreateAffirmation;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final CustomTextViewMedium tvChangePhoto;

  @NonNull
  public final CustomTextViewBold tvDone;

  private FragmentCreateAffirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditTextBold etEnterAffirmation, @NonNull ImageView imCreateAffirmation,
      @NonNull LinearLayout llTopBar, @NonNull CustomTextViewMedium tvBack,
      @NonNull CustomTextViewMedium tvChangePhoto, @NonNull CustomTextViewBold tvDone) {
    this.rootView = rootView;
    this.etEnterAffirmation = etEnterAffirmation;
    this.imCreateAffirmation = imCreateAffirmation;
    this.llTopBar = llTopBar;
    this.tvBack = tvBack;
    this.tvChangePhoto = tvChangePhoto;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAffirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAffirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attachment is
    // left false and done by addView below, so bind always receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_create_affirmation, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAffirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in field order. If both the edit text and the image are missing, only
    // et_enter_affirmation is reported, because the first failure leaves the block.
    missingId: {
      id = R.id.et_enter_affirmation;
      CustomEditTextBold etEnterAffirmation = rootView.findViewById(id);
      if (etEnterAffirmation == null) {
        break missingId;
      }

      id = R.id.im_create_affirmation;
      ImageView imCreateAffirmation = rootView.findViewById(id);
      if (imCreateAffirmation == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      CustomTextViewMedium tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_change_photo;
      CustomTextViewMedium tvChangePhoto = rootView.findViewById(id);
      if (tvChangePhoto == null) {
        break missingId;
      }

      id = R.id.tv_done;
      CustomTextViewBold tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      return new FragmentCreateAffirmationBinding((RelativeLayout) rootView, etEnterAffirmation,
          imCreateAffirmation, llTopBar, tvBack, tvChangePhoto, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
