/*
 * Wraps the fragment_create_collection_second layout in a holder for its RelativeLayout root and
 * seven child views, among them a nested RelativeLayout, an editable bold text field and a
 * LinearLayout. Creation goes through inflate, which builds the tree, or through bind, which
 * accepts a tree already built. Both end in the same sequence of id lookups. The private
 * constructor is reachable only from bind, so every instance carries non-null references to all
 * seven views.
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

public final class FragmentCreateCollectionSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextViewMedium backButton;

  @NonNull
  public final ImageView collectionImage;

  /**
   * Distinct from the root: it is found by the collectionImageLayout id inside the tree, while the
   * root is whatever view is passed to bind.
   */
  @NonNull
  public final RelativeLayout collectionImageLayout;

  @NonNull
  public final CustomTextViewBold doneButton;

  @NonNull
  public final CustomTextViewBold title;

  @NonNull
  public final CustomEditTextBold titleInput;

  @NonNull
  public final LinearLayout topBar;

  private FragmentCreateCollectionSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextViewMedium backButton, @NonNull ImageView collectionImage,
      @NonNull RelativeLayout collectionImageLayout, @NonNull CustomTextViewBold doneButton,
      @NonNull CustomTextViewBold title, @NonNull CustomEditTextBold titleInput,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.collectionImage = collectionImage;
    this.collectionImageLayout = collectionImageLayout;
    this.doneButton = doneButton;
    this.title = title;
    this.titleInput = titleInput;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCollectionSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCollectionSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params. The root is attached below, if at all, so
    // bind sees the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_create_collection_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCollectionSecondBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Seven lookups are made in the order backButton, collectionImage, collectionImageLayout,
    // doneButton, title, titleInput, topBar. The id variable always holds the one being tried, so
    // a break reports exactly that id.
    missingId: {
      id = R.id.backButton;
      CustomTextViewMedium backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collectionImage;
      ImageView collectionImage = rootView.findViewById(id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.collectionImageLayout;
      RelativeLayout collectionImageLayout = rootView.findViewById(id);
      if (collectionImageLayout == null) {
        break missingId;
      }

      id = R.id.doneButton;
      CustomTextViewBold doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, so an id on the root would satisfy this lookup.
      // The typed assignment then casts the result to CustomTextViewBold.
      id = R.id.title;
      CustomTextViewBold title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleInput;
      CustomEditTextBold titleInput = rootView.findViewById(id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentCreateCollectionSecondBinding((RelativeLayout) rootView, backButton,
          collectionImage, collectionImageLayout, doneButton, title, titleInput, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
