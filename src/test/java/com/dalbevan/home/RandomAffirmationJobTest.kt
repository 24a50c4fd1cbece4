/*
 * Follows the random affirmation from Home's banner to its details screen. The first test checks
 * that opening it counts an affirmation on the server, then opens the Save dialog and the Reminder
 * screen. The second test checks that Share renders a card image and sends it, with the
 * affirmation's text, through a chooser. Both tests rely on Home.start having stored the feed,
 * RANDOM included, before the banner is tapped.
 */
package com.dalbevan.home

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import com.dalbevan.R
import com.dalbevan.dailog_fragment.SaveToCollectionDialogFragment
import com.dalbevan.fragment.MainActionDetailsFragment
import com.dalbevan.fragment.SetReminderFragment
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * No screen qualifier, so the default display size is used; the share test compares the card
 * against it.
 */
@RunWith(RobolectricTestRunner::class)
class RandomAffirmationJobTest {

    @Before
    fun host() = Host.start()

    @Test
    fun theBannerOpensTheAffirmationCountsItAndOffersSaveAndReminder() {
        val token = Accounts.storedSession().getString("token")
        // The user's only collection, so the Save dialog lists exactly "Evenings".
        Accounts.call("POST", "collections", token, JSONObject().put("name", "Evenings"))
        val home = Home.start()
        val random = JSONObject(Home.prefs.getString("RANDOM")!!)

        home.findViewById<android.view.View>(R.id.rl_banner).performClick()
        // A stored AFFIRMATION answer marks that the details request has returned.
        Host.waitUntil { !Home.prefs.getString("AFFIRMATION").isNullOrBlank() }

        assertTrue(Home.shown(home) is MainActionDetailsFragment)
        // find throws if the affirmation's name is not shown.
        Home.find(home.window.decorView, random.getString("name"))
        // Looks up the same affirmation in the first collection it belongs to, so its affirmed
        // count can be read after opening.
        val listed = Accounts.call("GET", "collections/${random.getJSONArray("collections").getString(0)}/affirmations?sort=newest", token)
            .getJSONArray("affirmations").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.single { it.getString("_id") == random.getString("_id") }
        // Opening the affirmation raised its count by at least one.
        assertTrue(listed.getInt("affirmed") >= random.getInt("affirmed") + 1)

        Home.tap(home.window.decorView, "Save")
        Host.waitUntil { Home.dialog(R.id.rv_select_collection) != null }
        assertTrue(home.supportFragmentManager.findFragmentByTag("SaveToCollectionDialogFragment") is SaveToCollectionDialogFragment)
        val save = Home.dialog(R.id.rv_select_collection)!!.window!!.decorView
        // The dialog shows its two buttons, one OFF label and the single collection.
        assertEquals(listOf("Back", "Done", "OFF", "Evenings"), Home.texts(save))
        Home.tap(save, "Back")

        // Back has closed the dialog, so the details screen's Reminder is tapped next.
        Home.tap(home.window.decorView, "Reminder")
        assertTrue(Home.shown(home) is SetReminderFragment)
    }

    @Test
    fun shareRendersTheCardAndSendsItWithTheText() {
        // Android 13 and later (the host's SDK 35) grant no WRITE_EXTERNAL_STORAGE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Accounts.storedSession()
        val home = Home.start()
        home.findViewById<android.view.View>(R.id.rl_banner).performClick()
        // Lets the details screen load before Share is tapped.
        Host.runFor(200)

        Home.tap(home.window.decorView, "Share")

        // Share starts a chooser that wraps a send intent.
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("#dalbevan #affirmationaddict"))
        // Decodes the shared card image from the stream Uri.
        val card = home.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.use { BitmapFactory.decodeStream(it) }
        assertNotNull(card)
        val metrics = home.resources.displayMetrics
        // The card is rendered at the display's full pixel size.
        assertEquals(listOf(metrics.widthPixels, metrics.heightPixels), listOf(card.width, card.height))
    }
}
