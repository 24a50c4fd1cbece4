/*
 * Binds the itemlist_tablist row. bind looks up an ImageView, a CardView kept as ivItemImage and
 * two bold text views. Between these lookups it casts the root to serve as rlAffirrmationClick.
 * The first absent ID stops binding with an exception that names it, and both inflate overloads
 * pass through these checks.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;

public final class ItemlistTablistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imAffirm;

  @NonNull
  public final CardView ivItemImage;

  @NonNull
  public final RelativeLayout rlAffirrmationClick;

  @NonNull
  public final CustomTextViewBold tvReminderText;

  @NonNull
  public final CustomTextViewBold tvStatement;

  private ItemlistTablistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imAffirm,
      @NonNull CardView ivItemImage, @NonNull RelativeLayout rlAffirrmationClick,
      @NonNull CustomTextViewBold tvReminderText, @NonNull CustomTextViewBold tvStatement) {
    this.rootView = rootView;
    this.imAffirm = imAffirm;
    this.ivItemImage = ivItemImage;
    this.rlAffirrmationClick = rlAffirrmationClick;
    this.tvReminderText = tvReminderText;
    this.tvStatement = tvStatement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistTablistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemlistTablistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the branch below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.itemlist_tablist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistTablistBinding bind(@NonNull View rootView) {
    // Set before each of the four lookups so the message after the block names the one that
    // failed.
    int id;
    missingId: {
      id = R.id.im_affirm;
      ImageView imAffirm = rootView.findViewById(id);
      if (imAffirm == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      // The view with iv_item_image is typed as CardView. findViewById's generic result is cast on
      // assignment, so a view of another type there fails with ClassCastException.
      CardView ivItemImage = rootView.findViewById(id);
      if (ivItemImage == null) {
        break missingId;
      }

      // The root itself serves as rlAffirrmationClick, so this field and getRoot return one
      // object. The cast fails if the root is not a RelativeLayout.
      RelativeLayout rlAffirrmationClick = (RelativeLayout) rootView;

      id = R.id.tv_reminder_text;
      CustomTextViewBold tvReminderText = rootView.findViewById(id);
      if (tvReminderText == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      CustomTextViewBold tvStatement = rootView.findViewById(id);
      if (tvStatement == null) {
        break missingId;
      }

      return new ItemlistTablistBinding((RelativeLayout) rootView, imAffirm, ivItemImage,
          rlAffirrmationClick, tvReminderText, tvStatement);
    }
    // Example: if im_affirm and iv_item_image are found but tv_reminder_text is not, id is
    // R.id.tv_reminder_text and tv_statement is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
