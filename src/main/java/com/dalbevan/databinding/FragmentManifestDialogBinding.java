/*
 * Resolves the fragment_manifest_dialog layout into a holder for its RelativeLayout root, a
 * RecyclerView, and back and done text views. bind performs three ordered lookups under the root
 * and constructs the holder only if each returns non-null. inflate only produces the tree for
 * bind, optionally adding it to a parent first.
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
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

public final class FragmentManifestDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvManifest;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final CustomTextViewBold tvDone;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentManifestDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvManifest, @NonNull CustomTextViewMedium tvBack,
      @NonNull CustomTextViewBold tvDone) {
    this.rootView = rootView;
    this.rvManifest = rvManifest;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManifestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManifestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. Passing true here would
    // return the parent instead, and bind would then search from the parent.
    View root = inflater.inflate(R.layout.fragment_manifest_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManifestDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rv_manifest;
      RecyclerView rvManifest = rootView.findViewById(id);
      if (rvManifest == null) {
        break missingId;
      }

      // tv_back is checked before tv_done, so when both are absent the exception names tv_back.
      id = R.id.tv_back;
      CustomTextViewMedium tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_done;
      CustomTextViewBold tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      return new FragmentManifestDialogBinding((RelativeLayout) rootView, rvManifest, tvBack, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
