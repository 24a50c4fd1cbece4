/*
 * Gives typed access to the image list dialog layout: a RecyclerView, a back text view and a done
 * text view under a RelativeLayout root. The inflate overloads hand the new tree to bind, which
 * looks up the three children in order and throws at the first one that is missing. Note that
 * tvBack and tvDone use different text view types, so a layout change that swaps them would fail
 * the assignment here.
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

public final class DialogFragmentImagelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvImagelist;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final CustomTextViewBold tvDone;

  /**
   * Private, so every instance comes from bind with all three children confirmed non-null.
   */
  private DialogFragmentImagelistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvImagelist, @NonNull CustomTextViewMedium tvBack,
      @NonNull CustomTextViewBold tvDone) {
    this.rootView = rootView;
    this.rvImagelist = rvImagelist;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentImagelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentImagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the view when attachToParent is
    // true, which needs a parent.
    View root = inflater.inflate(R.layout.dialog_fragment_imagelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentImagelistBinding bind(@NonNull View rootView) {
    int id;
    // Order is rv_imagelist, tv_back, tv_done; if tv_back is absent, id holds R.id.tv_back when
    // the break reaches the throw below, and tv_done is not searched.
    missingId: {
      id = R.id.rv_imagelist;
      RecyclerView rvImagelist = rootView.findViewById(id);
      if (rvImagelist == null) {
        break missingId;
      }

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

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new DialogFragmentImagelistBinding((RelativeLayout) rootView, rvImagelist, tvBack,
          tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
