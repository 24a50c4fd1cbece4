/*
 * Plays a YouTube video full screen. The link comes in an intent extra, the injected extractor
 * returns the stream files, and the 720p stream URL, or else the 360p one, is played in ExoPlayer
 * under a media session. The player lives between onStart and onStop on API 24 and later, and
 * between onResume and onPause below that. Releasing the player saves its play state, position and
 * item index into fields that the next build seeks back to. A failure at any step shows a toast
 * and finishes the activity.
 */
package com.dalbevan.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.SparseArray
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import at.huber.youtubeExtractor.YtFile
import com.dalbevan.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_video_player.*
import javax.inject.Inject

@AndroidEntryPoint
class VideoPlayerActivity : Hilt_VideoPlayerActivity() {

    /**
     * Stays null until a stream URL has been chosen; while it is null, building the player does
     * nothing.
     */
    private var videoUrl: String? = null
    private var player: ExoPlayer? = null
    /**
     * These three fields carry playback state across a release and rebuild of the player.
     */
    private var playWhenReady: Boolean = true
    private var currentWindow: Int = 0
    private var playbackPosition: Long = 0
    private var mediaSession: MediaSessionCompat? = null

    /**
     * Hilt fills this in during super.onCreate, so it can be used once that call returns.
     */
    @Inject
    lateinit var youTubeVideoExtractor: YouTubeVideoExtractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        parseYouTubeUrlFromIntent()
    }

    /**
     * startFrom brings a running player forward; another link asked for then replaces the video
     * playing, from its start, while the same link keeps its place.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When both extras are equal, including when both are missing, playback carries on
        // untouched.
        if (intent.getStringExtra(YOUTUBE_VIDEO_URL_KEY) == this.intent.getStringExtra(YOUTUBE_VIDEO_URL_KEY)) return
        setIntent(intent)
        // Release must come before the resets, because it copies the old player's state into these
        // same fields.
        releasePlayer()
        videoUrl = null
        playWhenReady = true
        currentWindow = 0
        playbackPosition = 0
        parseYouTubeUrlFromIntent()
    }

    override fun onStart() {
        super.onStart()
        if (videoUrl != null && Util.SDK_INT >= 24) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // On API 24 and later, onStart has usually built the player already; the call stays a
        // no-op while the URL is still unknown.
        if (Util.SDK_INT < 24 || player == null) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }

    private fun parseYouTubeUrlFromIntent() {
        val youtubeUrl = intent.getStringExtra(YOUTUBE_VIDEO_URL_KEY)
        // extractYoutubeVideo returns Unit, so the elvis branch runs only when the extra is
        // missing.
        youtubeUrl?.let { extractYoutubeVideo(it) } ?: finishWithError("Invalid movie link")
    }

    private fun extractYoutubeVideo(youtubeUrl: String) {
        youTubeVideoExtractor.extractVideoUrls(youtubeUrl) { ytFiles, _ ->
            if (ytFiles == null) {
                finishWithError("Couldn't find the video")
            } else {
                playBestVideo(ytFiles)
            }
        }
    }

    private fun finishWithError(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun playBestVideo(ytFiles: SparseArray<YtFile>) {
        // Each lookup gives null when the extractor returned no file under that key.
        val video22url = ytFiles[ITAG_NON_DASH_VIDEO_H264_720P]?.url
        val video18url = ytFiles[ITAG_NON_DASH_VIDEO_H264_360P]?.url
        // Play the 720 quality if available, if not 360
        val url = video22url ?: video18url
        if (url == null) {
            finishWithError("Couldn't play the video")
        } else {
            // Storing the URL lets a later onStart build the player; when the activity is already
            // started, that onStart has passed, so the check below builds it at once.
            videoUrl = url
            // While the screen is stopped, onStart builds the player when it shows again.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) initializePlayer()
        }
    }

    /**
     * Runs on every onResume because the system can show the bars again while the activity is
     * away; the sticky immersive flag lets a swipe bring them back only briefly.
     */
    private fun hideSystemUi() {
        // Enter the full screen mode
        @Suppress("DEPRECATION")
        playerView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    private fun releasePlayer() {
        // Does nothing without a player. The session goes with it, and the saved fields let
        // initializePlayer resume where this player stopped.
        player?.let { exoPlayer ->
            mediaSession?.release()
            playWhenReady = exoPlayer.playWhenReady
            playbackPosition = exoPlayer.currentPosition
            currentWindow = exoPlayer.currentMediaItemIndex
            exoPlayer.release()
            player = null
        }
    }

    private fun initializePlayer() {
        videoUrl?.let { url ->
            player = ExoPlayer.Builder(this).build()
            playerView.player = player
            val uri = Uri.parse(url)
            // Only HLS and other progressive URLs yield a source; any other type ends the
            // activity.
            val mediaSource = buildMediaSource(uri) ?: run {
                finishWithError("Couldn't play video")
                return
            }
            player?.playWhenReady = playWhenReady
            // Seeking first and passing resetPosition false keeps the saved spot: a player
            // released at 42000 ms of item 0 is rebuilt starting at 42 seconds.
            player?.seekTo(currentWindow, playbackPosition)
            player?.setMediaSource(mediaSource, /* resetPosition= */false)
            player?.prepare()

            // The connector passes media-button and controller commands from the session to this
            // player.
            mediaSession = MediaSessionCompat(this, packageName).apply {
                MediaSessionConnector(this).setPlayer(player)
                isActive = true
            }
        }
    }

    private fun buildMediaSource(videoUri: Uri): MediaSource? {
        val dataSourceFactory = DefaultDataSource.Factory(this)
        // A URL whose path has no DASH, HLS or SmoothStreaming marker is inferred as TYPE_OTHER
        // and built as a progressive source.
        return when (@C.ContentType val type = Util.inferContentType(videoUri)) {
            C.TYPE_DASH -> null
            C.TYPE_SS -> null
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoUri))
            C.TYPE_RTSP -> null
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoUri))
            else -> null
        }
    }

    companion object {

        /**
         * Puts the link under the key that parseYouTubeUrlFromIntent and onNewIntent read back.
         */
        fun startFrom(context: Context, youtubeUrl: String) {
            val intent = Intent(context, VideoPlayerActivity::class.java).apply {
                // NEW_TASK allows launching from a non-activity context. REORDER_TO_FRONT reuses a
                // running instance instead of stacking a new one (onNewIntent).
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra(YOUTUBE_VIDEO_URL_KEY, youtubeUrl)
            }
            context.startActivity(intent)
        }

    }

}

private const val YOUTUBE_VIDEO_URL_KEY = "YOUTUBE_VIDEO_URL_KEY"

/**
 * Keys into the SparseArray from the extractor, looked up by playBestVideo.
 */
private const val ITAG_NON_DASH_VIDEO_H264_360P = 18
private const val ITAG_NON_DASH_VIDEO_H264_720P = 22
