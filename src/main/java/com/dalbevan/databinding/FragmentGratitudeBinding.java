/*
 * Binds the fragment_gratitude layout. inflate creates the RelativeLayout-rooted tree, and bind
 * finds the RecyclerView rv_gratitude and the bold text view tv_next in it before building the
 * holder. A missing view stops construction with a NullPointerException naming its resource.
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

public final class FragmentGratitudeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvGratitude;

  @NonNull
  public final CustomTextViewBold tvNext;

  private FragmentGratitudeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvGratitude, @NonNull CustomTextViewBold tvNext) {
    this.rootView = rootView;
    this.rvGratitude = rvGratitude;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGratitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGratitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, instead of letting the inflater attach, keeps the returned
    // binding tied to the layout root. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_gratitude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGratitudeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rv_gratitude;
      RecyclerView rvGratitude = rootView.findViewById(id);
      if (rvGratitude == null) {
        break missingId;
      }

      // Reached only once rv_gratitude was found. If tv_next alone is missing, id now holds
      // R.id.tv_next, and that name goes into the exception message.
      id = R.id.tv_next;
      CustomTextViewBold tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new FragmentGratitudeBinding((RelativeLayout) rootView, rvGratitude, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
