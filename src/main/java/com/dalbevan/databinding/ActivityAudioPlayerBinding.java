/*
 * Binds the eight child views of the audio player screen to typed fields. inflate loads
 * R.layout.activity_audio_player and passes the result to bind. bind looks up each child by ID and
 * throws an exception naming the first one missing. The root view must be a ConstraintLayout.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

public final class ActivityAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextViewMedium backButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final CustomTextViewBold label;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView repeatButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final CustomTextViewMedium timeTextView;

  @NonNull
  public final CustomTextViewMedium titleTextView;

  private ActivityAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextViewMedium backButton, @NonNull ImageView background,
      @NonNull CustomTextViewBold label, @NonNull ImageView playPauseButton,
      @NonNull ImageView repeatButton, @NonNull SeekBar seekBar,
      @NonNull CustomTextViewMedium timeTextView, @NonNull CustomTextViewMedium titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.label = label;
    this.playPauseButton = playPauseButton;
    this.repeatButton = repeatButton;
    this.seekBar = seekBar;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps the parent's layout params;
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported,
    // with backButton checked before titleTextView.
    missingId: {
      id = R.id.backButton;
      CustomTextViewMedium backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.label;
      CustomTextViewBold label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The layout ID here is play_pause_button, not the field's name, so renaming either one
      // means updating this lookup to match.
      id = R.id.play_pause_button;
      ImageView playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.repeatButton;
      ImageView repeatButton = rootView.findViewById(id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      CustomTextViewMedium timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextViewMedium titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is of another type.
      return new ActivityAudioPlayerBinding((ConstraintLayout) rootView, backButton, background,
          label, playPauseButton, repeatButton, seekBar, timeTextView, titleTextView);
    }
    // id still holds the ID that failed, which getResourceName turns into a name such as
    // com.dalbevan:id/seekBar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
