package com.dalbevan.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.dalbevan.Hilt_App;

/**
 * Hilt's base for ForgotPasswordActivity: fills its injected fields before its onCreate body runs.
 */
public abstract class Hilt_ForgotPasswordActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The fields are filled before super.onCreate, which may restore and attach fragments.
    Hilt_App.component(this).injectForgotPasswordActivity((ForgotPasswordActivity) this);
    super.onCreate(savedInstanceState);
  }
}
