/*
 * Tests how an opened notification's JSON data becomes an activity start. Each payload is passed
 * to OneSignal.openNotification, and the test checks the intent then recorded on the application:
 * its target class and extras for video, pdf and audio, and HomeActivity for home and collection.
 * Collection links are also checked on a fresh Home and on one already open, where the
 * collection's list must replace the Home fragment. Payloads with an unknown type or no value must
 * start nothing and log once each.
 */
package com.dalbevan.learn

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.audio.AudioPlayerActivity
import com.dalbevan.deeplink.DeeplinkType
import com.dalbevan.fragment.AffirmationListTabFragment
import com.dalbevan.fragment.HomeFragment
import com.dalbevan.pdf.PdfReaderActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.video.WebViewYouTubePlayerActivity
import com.onesignal.OneSignal
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DeeplinkJobTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        Host.start()
    }

    /**
     * Returns null when the notification started nothing, which the last test relies on.
     */
    private fun open(data: String) = OneSignal.openNotification(JSONObject(data)).let { shadowOf(application).nextStartedActivity }

    @Test
    fun videoPdfAudioAndHomeNotificationsOpenTheirScreens() {
        val video = open("""{"type":"video","value":"https://videos.example/v1"}""")
        assertEquals(WebViewYouTubePlayerActivity::class.java.name, video.component!!.className)
        assertEquals("https://videos.example/v1", video.getStringExtra("YOUTUBE_VIDEO_URL_KEY"))

        val pdf = open("""{"type":"pdf","value":"https://files.example/a.pdf","title":"A guide"}""")
        assertEquals(PdfReaderActivity::class.java.name, pdf.component!!.className)
        assertEquals("https://files.example/a.pdf", pdf.getStringExtra("PDF_URL_KEY"))
        assertEquals("A guide", pdf.getStringExtra("TITLE_KEY"))

        val audio = open("""{"type":"audio","value":"https://files.example/a.wav","title":"Calm"}""")
        assertEquals(AudioPlayerActivity::class.java.name, audio.component!!.className)
        assertEquals("https://files.example/a.wav", audio.getStringExtra("AUDIO_URL_KEY"))
        assertEquals("Calm", audio.getStringExtra("TITLE_KEY"))

        // A stored session is needed before HomeActivity is built from the home link's intent.
        Accounts.storedSession()
        val home = Robolectric.buildActivity(HomeActivity::class.java, open("""{"type":"home"}""")).setup().get()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) is HomeFragment)
    }

    @Test
    fun aCollectionNotificationOpensHomeOnThatCollectionsList() {
        val token = Accounts.storedSession().getString("token")
        val (collection, intent) = collectionPush(token)
        // The collection link carries its kind as a serializable DeeplinkType extra.
        assertEquals(DeeplinkType.COLLECTION, intent.getSerializableExtra("DEEPLINK_TYPE"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        showsList(home, collection, token)
    }

    @Test
    fun aCollectionNotificationOpensItsListOnHomeAlreadyOpen() {
        val token = Accounts.storedSession().getString("token")
        // Home is set up first and shows HomeFragment; the link then arrives through newIntent, as
        // on a running activity.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertTrue(home.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) is HomeFragment)

        val (collection, intent) = collectionPush(token)
        home.newIntent(intent)
        showsList(home.get(), collection, token)
    }

    /** The server's first collection on Home, and the intent its opened notification starts. */
    private fun collectionPush(token: String): Pair<JSONObject, Intent> {
        // Uses the first collection the server's Home answer lists, and puts its id, name and
        // image into the notification data.
        val collection = Accounts.call("GET", "home?excludeLearning=true", token).getJSONArray("collections").getJSONObject(0)
        val data = JSONObject().put("type", "collection").put("value", collection.getString("_id")).put("title", collection.getString("name"))
            .put("imageUrl", collection.getJSONObject("image").getString("image"))
        return collection to open(data.toString())
    }

    private fun showsList(home: HomeActivity, collection: JSONObject, token: String) {
        val affirmations = Accounts.call("GET", "collections/${collection.getString("_id")}/affirmations?sort=newest", token).getJSONArray("affirmations")
        // The fragment swap and the list's load run after the intent, hence the waits before
        // comparing with the server's count.
        Host.waitUntil { home.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) is AffirmationListTabFragment }
        assertEquals(collection.getString("name"), home.findViewById<TextView>(R.id.tv_name).text.toString())
        val list = home.findViewById<RecyclerView>(R.id.rv_affirmationitemlist)
        Host.waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(affirmations.length(), list.adapter!!.itemCount)
    }

    @Test
    fun anUnknownTypeOrAMissingValueOpensNothingAndIsReported() {
        // "Video" differs from "video" only in case, so type matching is case-sensitive; the
        // second payload has no value.
        for (data in listOf("""{"type":"Video","value":"https://videos.example/v1"}""", """{"type":"video"}""")) {
            assertNull(open(data))
        }
        // Expects exactly two entries under the FirebaseCrashlytics tag, one for each rejected
        // payload.
        assertEquals(2, ShadowLog.getLogsForTag("FirebaseCrashlytics").size)
    }
}
