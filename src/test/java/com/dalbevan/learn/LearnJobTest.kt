/*
 * Tests the Learn tab and Home's Learn row against the server's media list. Rows are bound through
 * LearnHost.rows, and texts are read from them. Tapping an item must start the viewer for its type
 * with the item's url as an extra.
 */
package com.dalbevan.learn

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.audio.AudioPlayerActivity
import com.dalbevan.learn.LearnHost.rows
import com.dalbevan.learn.LearnHost.tap
import com.dalbevan.learn.LearnHost.text
import com.dalbevan.pdf.PdfReaderActivity
import com.dalbevan.testing.Host
import com.dalbevan.video.WebViewYouTubePlayerActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LearnJobTest {

    @Before
    fun host() {
        Host.start()
    }

    @Test
    fun learnTabSplitsTheMediaIntoReadListenAndWatchEachInItsOrder() {
        val home = LearnHost.home()
        val media = LearnHost.media()

        // Opens the Learn tab; runFor(0) runs the work the tap posted before the list is read.
        home.findViewById<View>(R.id.fileIconContainer).performClick()
        Host.runFor(0)

        val sections = rows(home.findViewById(R.id.rv_filelist))
        assertEquals(listOf("Read", "Listen", "Watch"), sections.map { text(it, R.id.tv_homeitem) })
        for ((section, type) in sections.zip(listOf("pdf", "audio", "video"))) {
            // Expected order per section: items of that type sorted by assetTypeOrder, with
            // sortedBy keeping ties in server order.
            val expected = media.filter { it.getString("type") == type }.sortedBy { it.getInt("assetTypeOrder") }
            val items = rows(section.findViewById(R.id.rv_items))
            assertEquals(expected.map { it.getString("title") }, items.map { text(it) })
            // Only the last item of each section is tapped to check which screen it opens.
            tap(items.last())
            assertOpens(home, expected.last())
        }
    }

    @Test
    fun homeLearnRowOpensTheSameItemsInMasterOrder() {
        val home = LearnHost.home()
        val expected = LearnHost.media().sortedBy { it.getInt("masterOrder") }

        // The second row of Home's list must be the Learn row.
        val learn = rows(home.findViewById(R.id.rv_homelist))[1]
        assertEquals("Learn", text(learn, R.id.tv_homeitem))
        val items = rows(learn.findViewById<RecyclerView>(R.id.rv_items))
        assertEquals(expected.map { it.getString("title") }, items.map { text(it) })
        // Each tap starts one activity, and assertOpens takes the next recorded start, so each
        // item is checked against its own intent.
        for ((item, medium) in items.zip(expected)) {
            tap(item)
            assertOpens(home, medium)
        }
    }

    private fun assertOpens(home: Activity, medium: JSONObject) {
        val started = shadowOf(home).nextStartedActivity
        // Any type other than pdf or audio is expected to open the web video player.
        val (screen, key) = when (medium.getString("type")) {
            "pdf" -> PdfReaderActivity::class.java to "PDF_URL_KEY"
            "audio" -> AudioPlayerActivity::class.java to "AUDIO_URL_KEY"
            else -> WebViewYouTubePlayerActivity::class.java to "YOUTUBE_VIDEO_URL_KEY"
        }
        assertEquals(screen.name, started.component!!.className)
        assertEquals(medium.getString("url"), started.getStringExtra(key))
    }
}
