package com.dalbevan.pdf;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.dalbevan.Hilt_App;

/**
 * Hilt's base for PdfReaderActivity: fills its injected fields before its onCreate body runs.
 */
public abstract class Hilt_PdfReaderActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, because fragments restored during it may already read
    // the activity's fields.
    Hilt_App.component(this).injectPdfReaderActivity((PdfReaderActivity) this);
    super.onCreate(savedInstanceState);
  }
}
