/*
 * Tests the three media screens, each started through its startFrom and built from the recorded
 * intent. A fresh account is created before each test so the server's media list can be read.
 * Covered are loading the video link in the web view or ExoPlayer, building the ExoPlayer only
 * once the screen starts, switching a running screen to a new link through newIntent, closing on a
 * link that cannot be resolved, and the pdf viewer url.
 */
package com.dalbevan.learn

import android.media.MediaPlayer
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.dalbevan.R
import com.dalbevan.audio.AudioPlayerActivity
import com.dalbevan.pdf.PdfReaderActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.video.VideoPlayerActivity
import com.dalbevan.video.WebViewYouTubePlayerActivity
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class PlayersJobTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        Host.start()
        // LearnHost.media() uses this token, so it is set before any url is looked up.
        LearnHost.token = Accounts.signUp().getString("token")
    }

    /**
     * Url of the server's first media item of the given type.
     */
    private fun url(type: String) = LearnHost.media().first { it.getString("type") == type }.getString("url")

    @Test
    fun aVideoLinkIsResolvedAndItsStreamLoadsInTheWebView() {
        val url = url("video")
        WebViewYouTubePlayerActivity.startFrom(application, url)
        val screen = Robolectric.buildActivity(WebViewYouTubePlayerActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        val webView = screen.findViewById<WebView>(R.id.webView)

        // The page loads after the link is handled, so the test waits for the first loaded url and
        // expects the item's url itself.
        Host.waitUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun videoPlayerActivityPlaysTheResolvedLinkWithExoPlayer() {
        val url = url("video")
        VideoPlayerActivity.startFrom(application, url)
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        val playerView = screen.findViewById<PlayerView>(R.id.playerView)

        // The player is attached after the link is handled; it must then hold the item's url and
        // be set to play when ready.
        Host.waitUntil { playerView.player != null }
        assertEquals(url, playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(playerView.player!!.playWhenReady)
    }

    /**
     * The video's link comes back while the screen is not started yet: the player is built as it
     * starts, not before.
     */
    @Test
    fun aVideoResolvedBeforeTheScreenStartsIsPlayedOnceItStarts() {
        val url = url("video")
        VideoPlayerActivity.startFrom(application, url)
        // Only create() runs, and idling lets the link's handling finish; the player must still be
        // absent because the screen has not started.
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(application).nextStartedActivity).create()
        shadowOf(Looper.getMainLooper()).idle()
        val playerView = controller.get().findViewById<PlayerView>(R.id.playerView)
        assertNull(playerView.player)

        // Starting and resuming builds the player right away, so no wait is needed before reading
        // its item.
        controller.start().resume()
        assertEquals(url, playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    /**
     * startFrom brings a running player forward: each of the three, asked for another link, plays
     * that one.
     */
    @Test
    fun aRunningPlayerAskedForAnotherLinkPlaysThatOne() {
        val audio = LearnHost.media().first { it.getString("type") == "audio" }.getString("url")
        val other = "$audio?part=2"
        // Both urls get a 125000 ms duration so the shadow player can prepare either one.
        for (each in listOf(audio, other)) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(each), ShadowMediaPlayer.MediaInfo(125000, 0))
        AudioPlayerActivity.startFrom(application, audio, "Part 1")
        val listen = Robolectric.buildActivity(AudioPlayerActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        AudioPlayerActivity.startFrom(application, other, "Part 2")
        // Delivers the second start to the running audio screen, which must switch its data source
        // and title.
        listen.newIntent(shadowOf(application).nextStartedActivity)
        val player = AudioPlayerActivity::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(listen.get()) as MediaPlayer
        assertEquals(DataSource.toDataSource(other), shadowOf(player).dataSource)
        assertEquals("Part 2", listen.get().findViewById<TextView>(R.id.titleTextView).text.toString())

        val video = url("video")
        VideoPlayerActivity.startFrom(application, video)
        val watch = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        val playerView = watch.get().findViewById<PlayerView>(R.id.playerView)
        Host.waitUntil { playerView.player != null }
        VideoPlayerActivity.startFrom(application, "$video?part=2")
        watch.newIntent(shadowOf(application).nextStartedActivity)
        // If any link in the chain is still null, toString gives "null", so the wait keeps going
        // until the new url is playing.
        Host.waitUntil { playerView.player?.currentMediaItem?.localConfiguration?.uri.toString() == "$video?part=2" }

        WebViewYouTubePlayerActivity.startFrom(application, video)
        val web = Robolectric.buildActivity(WebViewYouTubePlayerActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        val webView = web.get().findViewById<WebView>(R.id.webView)
        Host.waitUntil { shadowOf(webView).lastLoadedUrl == video }
        WebViewYouTubePlayerActivity.startFrom(application, "$video?part=2")
        web.newIntent(shadowOf(application).nextStartedActivity)
        Host.waitUntil { shadowOf(webView).lastLoadedUrl == "$video?part=2" }
    }

    @Test
    fun aLinkTheExtractorCannotResolveClosesEitherPlayer() {
        // Pairs each screen class with its own startFrom so both players run the same failing
        // case.
        val starts = listOf(WebViewYouTubePlayerActivity::class.java to WebViewYouTubePlayerActivity::startFrom,
            VideoPlayerActivity::class.java to VideoPlayerActivity::startFrom)
        for ((screen, startFrom) in starts) {
            // "not a link" cannot be resolved, so each screen must finish itself and show the
            // toast.
            startFrom(application, "not a link")
            val activity = Robolectric.buildActivity(screen, shadowOf(application).nextStartedActivity).setup().get()
            Host.waitUntil { activity.isFinishing }
            assertEquals("Couldn't find the video", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aPdfOpensInTheViewerBuiltFromItsUrl() {
        val url = url("pdf")
        PdfReaderActivity.startFrom(application, url, "A guide")
        val screen = Robolectric.buildActivity(PdfReaderActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()

        assertEquals("A guide", screen.findViewById<TextView>(R.id.titleTextView).text.toString())
        // The web view loads the Google Docs viewer with the pdf url encoded as UTF-8 form data.
        assertEquals(
            "https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(url, "UTF-8"),
            shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        )
    }
}
