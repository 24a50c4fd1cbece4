/*
 * Binds the fragment_myfile layout, a RelativeLayout root holding one RecyclerView with id
 * rv_filelist. inflate produces the tree, and bind looks up the RecyclerView under it, throwing a
 * NullPointerException with the resource name when it is absent.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;

public final class FragmentMyfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvFilelist;

  private FragmentMyfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvFilelist) {
    this.rootView = rootView;
    this.rvFilelist = rvFilelist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view given to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMyfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout's top view. Attachment,
    // when requested, happens through addView.
    View root = inflater.inflate(R.layout.fragment_myfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // With a single required view the block has one exit, so id can only be R.id.rv_filelist when
    // the throw below is reached.
    missingId: {
      id = R.id.rv_filelist;
      RecyclerView rvFilelist = rootView.findViewById(id);
      if (rvFilelist == null) {
        break missingId;
      }

      return new FragmentMyfileBinding((RelativeLayout) rootView, rvFilelist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
