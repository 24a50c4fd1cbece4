/*
 * Gives code typed fields for the account information screen's views in place of repeated
 * findViewById calls. A binding comes either from inflate, which loads
 * R.layout.activity_account_info and then calls bind, or from bind on a view already inflated.
 * bind looks up all seventeen child views by ID and throws if any is missing, so a returned
 * binding has every field non-null. The root view must be a ConstraintLayout.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewLight;
import com.dalbevan.widget.CustomTextViewMedium;

public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field holds the view with the matching ID, fetched once in bind; all are final, so they
   * point at the same views for the life of the binding.
   */
  @NonNull
  public final CustomTextViewMedium backButton;

  @NonNull
  public final CustomTextViewLight daysUntilSubscriptionRenews;

  @NonNull
  public final ConstraintLayout daysUntilSubscriptionRenewsItem;

  @NonNull
  public final CustomTextViewBold daysUntilSubscriptionRenewsLabel;

  @NonNull
  public final CustomTextViewLight email;

  @NonNull
  public final ConstraintLayout emailItem;

  @NonNull
  public final CustomTextViewBold emailLabel;

  @NonNull
  public final CustomTextViewLight name;

  @NonNull
  public final ConstraintLayout nameItem;

  @NonNull
  public final CustomTextViewBold nameLabel;

  @NonNull
  public final CustomTextViewLight nextRenewalDate;

  @NonNull
  public final ConstraintLayout nextRenewalDateItem;

  @NonNull
  public final CustomTextViewBold nextRenewalDateLabel;

  @NonNull
  public final CustomTextViewLight planType;

  @NonNull
  public final ConstraintLayout planTypeItem;

  @NonNull
  public final CustomTextViewBold planTypeLabel;

  @NonNull
  public final CustomTextViewBold title;

  /**
   * Private, so instances come only from bind, after each view has been checked.
   */
  private ActivityAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextViewMedium backButton,
      @NonNull CustomTextViewLight daysUntilSubscriptionRenews,
      @NonNull ConstraintLayout daysUntilSubscriptionRenewsItem,
      @NonNull CustomTextViewBold daysUntilSubscriptionRenewsLabel,
      @NonNull CustomTextViewLight email, @NonNull ConstraintLayout emailItem,
      @NonNull CustomTextViewBold emailLabel, @NonNull CustomTextViewLight name,
      @NonNull ConstraintLayout nameItem, @NonNull CustomTextViewBold nameLabel,
      @NonNull CustomTextViewLight nextRenewalDate,
      @NonNull ConstraintLayout nextRenewalDateItem,
      @NonNull CustomTextViewBold nextRenewalDateLabel, @NonNull CustomTextViewLight planType,
      @NonNull ConstraintLayout planTypeItem, @NonNull CustomTextViewBold planTypeLabel,
      @NonNull CustomTextViewBold title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.daysUntilSubscriptionRenews = daysUntilSubscriptionRenews;
    this.daysUntilSubscriptionRenewsItem = daysUntilSubscriptionRenewsItem;
    this.daysUntilSubscriptionRenewsLabel = daysUntilSubscriptionRenewsLabel;
    this.email = email;
    this.emailItem = emailItem;
    this.emailLabel = emailLabel;
    this.name = name;
    this.nameItem = nameItem;
    this.nameLabel = nameLabel;
    this.nextRenewalDate = nextRenewalDate;
    this.nextRenewalDateItem = nextRenewalDateItem;
    this.nextRenewalDateLabel = nextRenewalDateLabel;
    this.planType = planType;
    this.planTypeItem = planTypeItem;
    this.planTypeLabel = planTypeLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument form when the view goes into one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while the view is added
    // by hand below. Passing attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing:
      // backButton is checked first and title last.
      id = R.id.backButton;
      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // of the layout.
      CustomTextViewMedium backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.daysUntilSubscriptionRenews;
      CustomTextViewLight daysUntilSubscriptionRenews = rootView.findViewById(id);
      if (daysUntilSubscriptionRenews == null) {
        break missingId;
      }

      id = R.id.daysUntilSubscriptionRenewsItem;
      ConstraintLayout daysUntilSubscriptionRenewsItem = rootView.findViewById(id);
      if (daysUntilSubscriptionRenewsItem == null) {
        break missingId;
      }

      id = R.id.daysUntilSubscriptionRenewsLabel;
      CustomTextViewBold daysUntilSubscriptionRenewsLabel = rootView.findViewById(id);
      if (daysUntilSubscriptionRenewsLabel == null) {
        break missingId;
      }

      id = R.id.email;
      CustomTextViewLight email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailItem;
      ConstraintLayout emailItem = rootView.findViewById(id);
      if (emailItem == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      CustomTextViewBold emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextViewLight name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameItem;
      ConstraintLayout nameItem = rootView.findViewById(id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      CustomTextViewBold nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nextRenewalDate;
      CustomTextViewLight nextRenewalDate = rootView.findViewById(id);
      if (nextRenewalDate == null) {
        break missingId;
      }

      id = R.id.nextRenewalDateItem;
      ConstraintLayout nextRenewalDateItem = rootView.findViewById(id);
      if (nextRenewalDateItem == null) {
        break missingId;
      }

      id = R.id.nextRenewalDateLabel;
      CustomTextViewBold nextRenewalDateLabel = rootView.findViewById(id);
      if (nextRenewalDateLabel == null) {
        break missingId;
      }

      id = R.id.planType;
      CustomTextViewLight planType = rootView.findViewById(id);
      if (planType == null) {
        break missingId;
      }

      id = R.id.planTypeItem;
      ConstraintLayout planTypeItem = rootView.findViewById(id);
      if (planTypeItem == null) {
        break missingId;
      }

      id = R.id.planTypeLabel;
      CustomTextViewBold planTypeLabel = rootView.findViewById(id);
      if (planTypeLabel == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextViewBold title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityAccountInfoBinding((ConstraintLayout) rootView, backButton,
          daysUntilSubscriptionRenews, daysUntilSubscriptionRenewsItem,
          daysUntilSubscriptionRenewsLabel, email, emailItem, emailLabel, name, nameItem, nameLabel,
          nextRenewalDate, nextRenewalDateItem, nextRenewalDateLabel, planType, planTypeItem,
          planTypeLabel, title);
    }
    // Reached only through a break, while id still holds the ID that was not found;
    // getResourceName turns it into a name such as com.dalbevan:id/title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
