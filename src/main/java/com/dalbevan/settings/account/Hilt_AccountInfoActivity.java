package com.dalbevan.settings.account;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.dalbevan.Hilt_App;

/**
 * Hilt's base for AccountInfoActivity: fills its injected fields before its onCreate body runs.
 */
public abstract class Hilt_AccountInfoActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Filled before super.onCreate, so fragments it restores can already use the activity's
    // injected fields.
    Hilt_App.component(this).injectAccountInfoActivity((AccountInfoActivity) this);
    super.onCreate(savedInstanceState);
  }
}
