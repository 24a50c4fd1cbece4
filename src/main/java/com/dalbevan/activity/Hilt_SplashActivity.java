package com.dalbevan.activity;

import android.os.Bundle;
import com.dalbevan.Hilt_App;

/**
 * Hilt's base for SplashActivity: fills its injected fields before its onCreate body runs.
 */
public abstract class Hilt_SplashActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // This extends BaseActivity rather than AppCompatActivity. Injection still precedes
    // super.onCreate.
    Hilt_App.component(this).injectSplashActivity((SplashActivity) this);
    super.onCreate(savedInstanceState);
  }
}
