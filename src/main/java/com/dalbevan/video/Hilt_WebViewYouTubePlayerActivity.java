package com.dalbevan.video;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.dalbevan.Hilt_App;

/**
 * Hilt's base for WebViewYouTubePlayerActivity: fills its injected fields before its onCreate body runs.
 */
public abstract class Hilt_WebViewYouTubePlayerActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection must come before super.onCreate, since fragments recreated there may already reach
    // the activity's fields.
    Hilt_App.component(this).injectWebViewYouTubePlayerActivity((WebViewYouTubePlayerActivity) this);
    super.onCreate(savedInstanceState);
  }
}
