/*
 * Binds the views of the dialog_fragment_pdf_file layout to typed fields. The inflate overloads
 * create the tree and hand its root to bind. bind resolves each required child by id before
 * building the binding, so a returned instance never holds a null field. rlMain and the private
 * rootView are one object, so the layout's root has to be a RelativeLayout.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

public final class DialogFragmentPdfFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final CustomTextViewBold tvDone;

  @NonNull
  public final WebView webView;

  private DialogFragmentPdfFileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlMain,
      @NonNull CustomTextViewMedium tvBack, @NonNull CustomTextViewBold tvDone,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.rlMain = rlMain;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPdfFileBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only if requested.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_pdf_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPdfFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // The root is reused rather than searched for. A non-RelativeLayout root fails here with
      // ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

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

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new DialogFragmentPdfFileBinding((RelativeLayout) rootView, llTop, rlMain, tvBack,
          tvDone, webView);
    }
    // The id still holds the last lookup that was tried. If tv_done comes back null, the message
    // names tv_done, and webView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
