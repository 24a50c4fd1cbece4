/*
 * Plays one audio URL, passed in intent extras, through a single MediaPlayer, with play/pause,
 * repeat and a seek bar. onCreate wires the controls in a disabled state and then starts
 * asynchronous preparation. onPrepared enables the controls and sizes the seek bar to the track's
 * duration. While playing, a runnable posted every 100 ms on the main thread moves the seek bar
 * and time text. Pausing, onPause and a new URL cancel that loop, and onDestroy releases the
 * player.
 */
package com.dalbevan.audio

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.widget.SeekBar
import android.widget.Toast
import com.dalbevan.R
import com.dalbevan.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_audio_player.*

private const val AUDIO_URL_KEY = "AUDIO_URL_KEY"
/**
 * These keys are private to this file, so other code builds a matching intent through startFrom.
 */
private const val TITLE_KEY = "TITLE_KEY"

/**
 * Hilt injects logger during super.onCreate, so logger must not be touched before then. The
 * MediaPlayer field initializer does not use it.
 */
@AndroidEntryPoint
class AudioPlayerActivity : Hilt_AudioPlayerActivity() {

    companion object {

        fun startFrom(context: Context, audioUrl: String, title: String) {
            val intent = Intent(context, AudioPlayerActivity::class.java)
            // NEW_TASK lets callers start this from a non-Activity context. REORDER_TO_FRONT
            // brings an existing instance forward instead of stacking a new one (onNewIntent).
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.putExtra(AUDIO_URL_KEY, audioUrl)
            intent.putExtra(TITLE_KEY, title)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var logger: Logger

    /**
     * One player serves the whole activity lifetime. onNewIntent resets and reuses it, and
     * onDestroy releases it. Its attributes are set here, before any data source is given.
     */
    private val mediaPlayer = MediaPlayer().apply {
        setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )
    }

    /**
     * The no-argument Handler binds to the looper of the thread building the activity, which is
     * the main thread, so the runnable may touch views.
     */
    private val mainThreadHandler = Handler()
    /**
     * The runnable reposts itself only while the player is playing. A completed or paused track
     * therefore stops the loop after one last UI update.
     */
    private val updateTimerRunnable = object : Runnable {
        override fun run() {
            val currentPosition = mediaPlayer.currentPosition
            logger.log("Timer triggered, currentTime: $currentPosition")
            // Progress and seek bar max are both in milliseconds, since setupUiForStart sets max
            // to the duration.
            seekBar.progress = currentPosition
            timeTextView.text = currentPosition.toTimerText()
            if (mediaPlayer.isPlaying) {
                scheduleUiUpdate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_player)
        // The controls are disabled before loading starts, so only onPrepared can enable them.
        initInteractions()
        parseArguments()
    }

    /**
     * startFrom brings a running player forward; another audio asked for then replaces the one
     * loaded, while the same one keeps its place.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // If both URLs match, including when both are null, the method returns before setIntent.
        // The old intent and its title then stay in place.
        if (intent.getStringExtra(AUDIO_URL_KEY) == this.intent.getStringExtra(AUDIO_URL_KEY)) return
        setIntent(intent)
        // The timer is cancelled before reset so it never reads the position of an idle player.
        // reset is what lets setDataSource be called again.
        mainThreadHandler.removeCallbacks(updateTimerRunnable)
        mediaPlayer.reset()
        // Disables the controls again until the new source is prepared.
        initInteractions()
        parseArguments()
    }

    private fun initInteractions() {
        backButton.setOnClickListener {
            finish()
        }

        // Play, repeat and seek stay off until onPrepared, because start or seekTo on an
        // unprepared player is an invalid state.
        playPauseButton.isEnabled = false
        playPauseButton.setOnClickListener {
            onPlayPauseButtonClicked()
        }

        repeatButton.isEnabled = false
        repeatButton.setOnClickListener {
            onRepeatButtonClicked()
        }

        seekBar.isEnabled = false
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                logger.log("onProgressChanged, fromUser: $fromUser, progress: $progress")
                // The timer's own progress updates also call this method. Without the fromUser
                // check, each tick would seek to the current position.
                if (fromUser) {
                    mediaPlayer.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // No-op
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // No-op
            }

        })
    }

    private fun onPlayPauseButtonClicked() {
        if (mediaPlayer.isPlaying) {
            logger.log("pause button clicked")
            pausePlaying()
        } else {
            logger.log("play button clicked")
            startPlaying()
        }
    }

    private fun pausePlaying() {
        // The guard lets onPause call this when nothing is playing; the icon and timer are then
        // left untouched.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            playPauseButton.setImageResource(R.drawable.ic_play_button)
            mainThreadHandler.removeCallbacks(updateTimerRunnable)
        }
    }

    private fun startPlaying() {
        // Resumes from the paused position. After completion, start plays again from the
        // beginning.
        mediaPlayer.start()
        playPauseButton.setImageResource(R.drawable.ic_pause)
        seekBar.progress = mediaPlayer.currentPosition
        scheduleUiUpdate()
    }

    private fun scheduleUiUpdate() {
        logger.log("scheduleUiUpdate")
        // A 100 ms delay gives about ten UI refreshes per second.
        mainThreadHandler.postDelayed(updateTimerRunnable, 100)
    }

    private fun onRepeatButtonClicked() {
        if (mediaPlayer.isLooping) {
            logger.log("disable repeat clicked")
            stopLooping()
        } else {
            logger.log("enable repeat clicked")
            startLooping()
        }
    }

    private fun stopLooping() {
        // Only this flag tells onRepeatButtonClicked which way to toggle.
        mediaPlayer.isLooping = false
        showToast("Stopped repeating audio")
    }

    private fun startLooping() {
        mediaPlayer.isLooping = true
        showToast("Repeating audio")
    }

    private fun parseArguments() {
        parseTitleFromIntent()
        // The title is set first, so it still shows briefly if a missing URL ends the activity.
        parseAudioUrlFromIntent()
    }

    private fun parseTitleFromIntent() {
        val title = intent.getStringExtra(TITLE_KEY)
        if (title != null) {
            titleTextView.text = title
        }
    }

    private fun parseAudioUrlFromIntent() {
        val audioUrl = intent.getStringExtra(AUDIO_URL_KEY)
        if (audioUrl != null) {
            loadAudio(audioUrl)
        } else {
            finishWithError()
        }
    }

    private fun loadAudio(audioUrl: String) {
        logger.log("loading: $audioUrl")
        mediaPlayer.setDataSource(audioUrl)
        mediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                logger.log("onPrepared")
                playPauseButton.isEnabled = true
                seekBar.isEnabled = true
                repeatButton.isEnabled = true
                setupUiForStart()
            }
        })
        mediaPlayer.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
                logger.log("onError: what: $what, extra: $extra")
                // Returning false makes MediaPlayer call the completion listener next, so an error
                // resets the UI through setupUiForStart.
                return false
            }
        })
        mediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                logger.log("onCompletion")
                setupUiForStart()
            }

        })
        mediaPlayer.setOnInfoListener(object : MediaPlayer.OnInfoListener {
            override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
                logger.log("info, what: $what, extra: $extra")
                return false;
            }
        })
        // prepareAsync returns at once, and the listeners above run later on the main thread.
        mediaPlayer.prepareAsync()
    }

    private fun setupUiForStart() {
        playPauseButton.setImageResource(R.drawable.ic_play_button)
        // The time text shows the full duration both before the first play and after each
        // completion.
        seekBar.max = mediaPlayer.duration
        timeTextView.text = mediaPlayer.duration.toTimerText()
    }

    /**
     * Example: 125300 ms gives 2 minutes, and the remaining 5300 ms gives 5 seconds, so "2:05".
     * Minutes are not wrapped into hours, so 3725000 ms gives "62:05".
     */
    private fun Int.toTimerText() : String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(toLong())
        val seconds = TimeUnit.MILLISECONDS.toSeconds(toLong() - TimeUnit.MINUTES.toMillis(minutes))
        return String.format("%d:%02d", minutes, seconds)
    }

    private fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    private fun finishWithError() {
        Toast.makeText(this, "Invalid audio url", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onPause() {
        logger.log("onPause")
        // Playback pauses whenever the activity leaves the foreground. Nothing resumes it on
        // return, so the user presses play again.
        pausePlaying()
        super.onPause()
    }

    override fun onDestroy() {
        logger.log("onDestroy")
        super.onDestroy()
        // After release the player cannot be used again. This is the last use of the single
        // instance.
        mediaPlayer.reset()
        mediaPlayer.release()
    }
}
