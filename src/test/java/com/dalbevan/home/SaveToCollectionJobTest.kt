/*
 * Robolectric tests for saving an affirmation into collections from Home's save dialog, with the
 * host started before each test and the server checked through Accounts.call using the stored
 * session's token. Each test sets up collections on the server, drives the screen by tapping
 * visible texts and views, and waits for dialogs to open or close. The results are then read back
 * from the server, either as the affirmation ids a collection lists or as the user's collections.
 */
package com.dalbevan.home

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.dalbevan.R
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SaveToCollectionJobTest {

    @Before
    fun host() = Host.start()

    @Test
    fun theServerListsTheAffirmationInEachPickedCollection() {
        val token = Accounts.storedSession().getString("token")
        // Creates two collections on the server and keeps their ids in the same order as the names
        // tapped later.
        val ids = listOf("Work", "Home life").map { Accounts.call("POST", "collections", token, JSONObject().put("name", it)).getString("_id") }
        val home = Home.start()
        // Lets Home's first loads run before the "Self-love" tab is tapped.
        Host.runFor(200)
        Home.tap(home.window.decorView, "Self-love")
        // The tab's list is stored under "AFFIRMTABLIST", so the affirmation tapped next and its
        // id both come from that one stored answer.
        Host.waitUntil { !Home.prefs.getString("AFFIRMTABLIST").isNullOrBlank() }
        val first = JSONObject(Home.prefs.getString("AFFIRMTABLIST")!!).getJSONArray("affirmations").getJSONObject(0)
        Home.tap(home.window.decorView, first.getString("name"))

        Home.tap(home.window.decorView, "Save")
        Host.waitUntil { Home.dialog(R.id.rv_select_collection) != null }
        val dialog = Home.dialog(R.id.rv_select_collection)!!
        Home.tap(dialog.window!!.decorView, "Work")
        Home.tap(dialog.window!!.decorView, "Home life")
        Home.tap(dialog.window!!.decorView, "Done")
        // The dialog closes only once Done has gone through, so the server reads below see the
        // saves.
        Host.waitUntil { !dialog.isShowing }

        // Comparing whole lists means each picked collection holds exactly this one affirmation,
        // with no duplicate and nothing else.
        for (id in ids) assertEquals(listOf(first.getString("_id")), affirmations(token, id))
    }

    @Test
    fun plusCreatesACollectionAndTheListShowsIt() {
        val token = Accounts.storedSession().getString("token")
        val dialog = openSave()

        dialog.findViewById<View>(R.id.im_add_collection).performClick()
        Host.waitUntil { Home.dialog(R.id.titleInput) != null }
        val create = Home.dialog(R.id.titleInput)!!
        create.findViewById<EditText>(R.id.titleInput).setText("Gratitude")
        Home.tap(create.window!!.decorView, "Done")
        // Waits for both conditions: the create dialog gone and the new name listed inside the
        // still-open save dialog.
        Host.waitUntil { !create.isShowing && "Gratitude" in Home.texts(dialog.window!!.decorView) }

        assertTrue(dialog.isShowing)
        // The new collection must be the first entry of the server's own list.
        val mine = Accounts.call("GET", "collections/my", token).getJSONArray("jsonResponse")
        assertEquals("Gratitude", mine.getJSONObject(0).getString("name"))
    }

    @Test
    fun doneNeedsAPickAndShowsTheServersError() {
        val token = Accounts.storedSession().getString("token")
        val id = Accounts.call("POST", "collections", token, JSONObject().put("name", "Work")).getString("_id")
        val dialog = openSave()
        val done = dialog.findViewById<View>(R.id.tv_done)

        // With nothing picked, Done is disabled, and a forced click changes nothing: the dialog
        // stays open and the collection stays empty after 500 of run time.
        assertFalse(done.isEnabled)
        done.performClick()
        Host.runFor(500)
        assertTrue(dialog.isShowing)
        assertEquals(emptyList<String>(), affirmations(token, id))

        Home.tap(dialog.window!!.decorView, "Work")
        assertTrue(done.isEnabled)
        // Deleting the picked collection behind the dialog's back makes Done's request fail, so
        // the toast carries the server's message and the dialog stays open.
        Accounts.call("DELETE", "collections/$id", token)
        done.performClick()
        Host.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Collection not found", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
    }

    /** The random affirmation's screen with its save dialog open. */
    private fun openSave(): Dialog {
        // Opens the save dialog from the banner's random affirmation rather than a tab, and waits
        // for it to be stored under "AFFIRMATION" before tapping Save.
        val home = Home.start()
        home.findViewById<View>(R.id.rl_banner).performClick()
        Host.waitUntil { !Home.prefs.getString("AFFIRMATION").isNullOrBlank() }
        Home.tap(home.window.decorView, "Save")
        Host.waitUntil { Home.dialog(R.id.rv_select_collection) != null }
        return Home.dialog(R.id.rv_select_collection)!!
    }

    /**
     * Ids of the collection's affirmations, newest first, as the server lists them.
     */
    private fun affirmations(token: String, collection: String): List<String> =
        Accounts.call("GET", "collections/$collection/affirmations?sort=newest", token).getJSONArray("affirmations")
            .let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("_id") } }
}
