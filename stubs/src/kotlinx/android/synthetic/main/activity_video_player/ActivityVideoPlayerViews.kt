// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout activity_video_player
// (kotlinx.android.synthetic.main.activity_video_player), which Kotlin 2 no longer generates.
package kotlinx.android.synthetic.main.activity_video_player

import android.app.Activity
import com.dalbevan.R
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Uncached, unlike the plugin.
 */
val Activity.playerView: PlayerView get() = findViewById(R.id.playerView)
