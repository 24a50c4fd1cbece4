// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout activity_audio_player
// (kotlinx.android.synthetic.main.activity_audio_player), which Kotlin 2 no longer generates.
package kotlinx.android.synthetic.main.activity_audio_player

import android.app.Activity
import android.widget.ImageView
import android.widget.SeekBar
import com.dalbevan.R
import com.dalbevan.widget.CustomTextViewMedium

/**
 * Every read calls findViewById; the plugin caches views.
 */
val Activity.backButton: CustomTextViewMedium get() = findViewById(R.id.backButton)
val Activity.playPauseButton: ImageView get() = findViewById(R.id.playPauseButton)
val Activity.repeatButton: ImageView get() = findViewById(R.id.repeatButton)
val Activity.seekBar: SeekBar get() = findViewById(R.id.seekBar)
val Activity.timeTextView: CustomTextViewMedium get() = findViewById(R.id.timeTextView)
val Activity.titleTextView: CustomTextViewMedium get() = findViewById(R.id.titleTextView)
