package com.dalbevan.audio;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.dalbevan.Hilt_App;

/**
 * Hilt's base for AudioPlayerActivity: fills its injected fields before its onCreate body runs.
 */
public abstract class Hilt_AudioPlayerActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The fields are filled before super.onCreate, which may restore and attach fragments.
    Hilt_App.component(this).injectAudioPlayerActivity((AudioPlayerActivity) this);
    super.onCreate(savedInstanceState);
  }
}
