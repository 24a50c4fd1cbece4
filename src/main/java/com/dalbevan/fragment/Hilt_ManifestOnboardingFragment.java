package com.dalbevan.fragment;

import android.content.Context;
import androidx.fragment.app.Fragment;
import com.dalbevan.Hilt_App;

/**
 * Hilt's base for ManifestOnboardingFragment: fills its injected fields when it is attached, before its views are made.
 */
public abstract class Hilt_ManifestOnboardingFragment extends Fragment {
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection follows super.onAttach but still precedes onCreate and onCreateView.
    Hilt_App.component(context).injectManifestOnboardingFragment((ManifestOnboardingFragment) this);
  }
}
