package com.dalbevan.retrofitApi;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalbevan.R;
import com.dalbevan.databinding.LayoutProgressBarDialogBinding;

/**
 * The progress dialog shown while a request runs. isShowing() is a Java getter, so Kotlin callers
 * may read it as a property or call it.
 */
public class ProgressBarDialog extends DialogFragment {
  /**
   * Set before show() and cleared only in dismiss(), so it reads true from the call on, even
   * before the dialog is drawn.
   */
  private boolean showing;

  public void showDialog(FragmentManager fragmentManager) {
    showing = true;
    show(fragmentManager, "ProgressBarDialog");
  }

  public boolean isShowing() {
    return showing;
  }

  @Override
  public void dismiss() {
    showing = false;
    super.dismiss();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(requireContext(), R.style.DialogCustomTheme_floating);
    dialog.setContentView(LayoutProgressBarDialogBinding.inflate(getLayoutInflater()).getRoot());
    // Back and outside taps can't close it, so dismiss() is the only way out and the showing flag
    // stays right.
    setCancelable(false);
    return dialog;
  }
}
