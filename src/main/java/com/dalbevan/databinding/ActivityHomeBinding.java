/*
 * Binds the home screen, whose ConstraintLayout root holds a fragment container, a divider and a
 * bottom bar of five icon images, each in its own FrameLayout container. Either inflate overload
 * builds R.layout.activity_home and passes its root to bind. bind looks up all thirteen ids in a
 * fixed order and constructs the object only after every lookup returns a view, so callers can use
 * any field without a null check.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;

public final class ActivityHomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView addIcon;

  public final FrameLayout addIconContainer;

  public final LinearLayout bottomBar;

  /**
   * Declared as plain View, so whatever widget class the layout uses for the divider is accepted.
   */
  public final View divider;

  public final ImageView fileIcon;

  public final FrameLayout fileIconContainer;

  public final FragmentContainerView fragmentContainerView;

  public final ImageView homeIcon;

  public final FrameLayout homeIconContainer;

  public final ImageView profileIcon;

  public final FrameLayout profileIconContainer;

  public final ImageView settingsIcon;

  public final FrameLayout settingsIconContainer;

  private ActivityHomeBinding(ConstraintLayout rootView, ImageView addIcon,
      FrameLayout addIconContainer, LinearLayout bottomBar, View divider, ImageView fileIcon,
      FrameLayout fileIconContainer, FragmentContainerView fragmentContainerView,
      ImageView homeIcon, FrameLayout homeIconContainer, ImageView profileIcon,
      FrameLayout profileIconContainer, ImageView settingsIcon,
      FrameLayout settingsIconContainer) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addIconContainer = addIconContainer;
    this.bottomBar = bottomBar;
    this.divider = divider;
    this.fileIcon = fileIcon;
    this.fileIconContainer = fileIconContainer;
    this.fragmentContainerView = fragmentContainerView;
    this.homeIcon = homeIcon;
    this.homeIconContainer = homeIconContainer;
    this.profileIcon = profileIcon;
    this.profileIconContainer = profileIconContainer;
    this.settingsIcon = settingsIcon;
    this.settingsIconContainer = settingsIconContainer;
  }

  /**
   * Returns the narrower ConstraintLayout type, so callers can use constraint-specific APIs on the
   * root without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root's layout params for that parent while
    // keeping the return value the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHomeBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both homeIcon and settingsIcon
      // were absent the error would name homeIcon only.
      id = R.id.addIcon;
      // findViewById's generic return is cast at this assignment, so a view with this id but of
      // another class throws ClassCastException rather than reaching the null check.
      ImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.addIconContainer;
      FrameLayout addIconContainer = rootView.findViewById(id);
      if (addIconContainer == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      ImageView fileIcon = rootView.findViewById(id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileIconContainer;
      FrameLayout fileIconContainer = rootView.findViewById(id);
      if (fileIconContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      // Matched by id only, like the others; a missing one fails here before any view from
      // homeIcon onward is looked up.
      FragmentContainerView fragmentContainerView = rootView.findViewById(id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.homeIconContainer;
      FrameLayout homeIconContainer = rootView.findViewById(id);
      if (homeIconContainer == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView profileIcon = rootView.findViewById(id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profileIconContainer;
      FrameLayout profileIconContainer = rootView.findViewById(id);
      if (profileIconContainer == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = rootView.findViewById(id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settingsIconContainer;
      FrameLayout settingsIconContainer = rootView.findViewById(id);
      if (settingsIconContainer == null) {
        break missingId;
      }

      // Only reached after all thirteen checks pass; the root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, addIcon, addIconContainer,
          bottomBar, divider, fileIcon, fileIconContainer, fragmentContainerView, homeIcon,
          homeIconContainer, profileIcon, profileIconContainer, settingsIcon,
          settingsIconContainer);
    }
    // getResourceName maps the failing id back to its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
