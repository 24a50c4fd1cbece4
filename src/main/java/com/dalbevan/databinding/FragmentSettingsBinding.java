/*
 * Binds the fragment_settings layout, whose root is itself a RecyclerView, so the root and the
 * single named field are the same view object. inflate builds the view and passes it to bind,
 * which needs no id lookups.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView settingsItems;

  private FragmentSettingsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView settingsItems) {
    this.rootView = rootView;
    this.settingsItems = settingsItems;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the list itself, not parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child lookup touches rootView before the casts
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with a ClassCastException.
    RecyclerView settingsItems = (RecyclerView) rootView;

    return new FragmentSettingsBinding((RecyclerView) rootView, settingsItems);
  }
}
