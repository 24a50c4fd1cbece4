/*
 * A test that plays an audio item end to end: it signs up, picks the server's first audio item and
 * registers a 125000 ms duration for its url with the shadow media player. It then starts
 * AudioPlayerActivity through its own startFrom intent. The test drives play, seek, pause and
 * repeat while comparing the private MediaPlayer's state with the controls, advancing the main
 * looper's clock to let playback progress.
 */
package com.dalbevan.learn

import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.dalbevan.R
import com.dalbevan.audio.AudioPlayerActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioPlayerJobTest {

    @Before
    fun host() {
        Host.start()
    }

    @Test
    fun playPauseSeekAndRepeatChangeThePlayerAndTheControls() {
        // LearnHost.media() reads with this token, so it must be set before the media list is
        // fetched.
        LearnHost.token = Accounts.signUp().getString("token")
        val item = LearnHost.media().first { it.getString("type") == "audio" }
        val url = item.getString("url")
        // The host's part: the media the url streams, as the device's player would find it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(125000, 0))
        val application = RuntimeEnvironment.getApplication()
        // startFrom only fires an intent; the activity is then built from the intent the
        // application recorded, so the extras are the ones startFrom sets.
        AudioPlayerActivity.startFrom(application, url, item.getString("title"))
        val screen = Robolectric.buildActivity(AudioPlayerActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        // Reads the private field mediaPlayer by reflection; renaming that field breaks this test.
        val player = AudioPlayerActivity::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(screen) as MediaPlayer
        val play = screen.findViewById<ImageView>(R.id.playPauseButton)
        val seekBar = screen.findViewById<SeekBar>(R.id.seekBar)
        val time = screen.findViewById<TextView>(R.id.timeTextView)
        val repeat = screen.findViewById<ImageView>(R.id.repeatButton)

        // The play button is enabled once the player is prepared. The shadow's duration of 125000
        // ms shows as "2:05" and becomes the seek bar's max.
        Host.waitUntil { play.isEnabled }
        assertEquals(item.getString("title"), screen.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals("2:05", time.text.toString())
        assertEquals(125000, seekBar.max)

        play.performClick()
        assertTrue(player.isPlaying)
        assertEquals(R.drawable.ic_pause, shadowOf(play.drawable).createdFromResId)
        // Advancing the looper 3500 ms moves playback on; the label shows whole seconds, so 3.5 s
        // reads "0:03", and the bar may lag the player by up to 150 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals("0:03", time.text.toString())
        assertEquals(player.currentPosition.toFloat(), seekBar.progress.toFloat(), 150f)

        // x is the middle of the track without its padding, so a tap there seeks to half of
        // 125000, i.e. 62500 ms, within 200 ms.
        val x = seekBar.paddingLeft + (seekBar.width - seekBar.paddingLeft - seekBar.paddingRight) / 2f
        val now = SystemClock.uptimeMillis()
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, seekBar.height / 2f, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, seekBar.height / 2f, 0))
        // Runs the handlers the touch queued, including the seek, before the position is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(62500f, player.currentPosition.toFloat(), 200f)

        play.performClick()
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.ic_play_button, shadowOf(play.drawable).createdFromResId)

        // Each tap toggles looping and announces the new state in a toast.
        repeat.performClick()
        assertTrue(player.isLooping)
        assertEquals("Repeating audio", ShadowToast.getTextOfLatestToast())
        repeat.performClick()
        assertFalse(player.isLooping)
        assertEquals("Stopped repeating audio", ShadowToast.getTextOfLatestToast())
    }
}
