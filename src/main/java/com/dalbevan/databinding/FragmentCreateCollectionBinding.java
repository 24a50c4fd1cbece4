/*
 * Binds the fragment_create_collection layout, whose root must be a LinearLayout, to a holder
 * exposing that root and the single ImageView with id im_create_collection. inflate builds the
 * tree and defers to bind. bind fails with a NullPointerException naming that id when the view is
 * absent.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;

public final class FragmentCreateCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imCreateCollection;

  private FragmentCreateCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imCreateCollection) {
    this.rootView = rootView;
    this.imCreateCollection = imCreateCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout params and the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentCreateCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.im_create_collection;
      ImageView imCreateCollection = rootView.findViewById(id);
      if (imCreateCollection == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a missing image is reported before a
      // wrong root type would be.
      return new FragmentCreateCollectionBinding((LinearLayout) rootView, imCreateCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
