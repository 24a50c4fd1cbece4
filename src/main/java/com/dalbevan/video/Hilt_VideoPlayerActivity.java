package com.dalbevan.video;

import android.os.Bundle;
import com.dalbevan.Hilt_App;
import com.dalbevan.activity.BaseActivity;

/**
 * Hilt's base for VideoPlayerActivity: fills its injected fields before its onCreate body runs.
 */
public abstract class Hilt_VideoPlayerActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Filled before super.onCreate, so the fields are set through all of BaseActivity's onCreate
    // and any fragments it restores.
    Hilt_App.component(this).injectVideoPlayerActivity((VideoPlayerActivity) this);
    super.onCreate(savedInstanceState);
  }
}
