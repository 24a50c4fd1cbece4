/*
 * Exercises the collection screens when input is rejected or the server refuses a request. Each
 * test seeds data on the test host's server through Ui's prepare block before Home opens. It then
 * taps and types through Ui, waiting on what the screen shows. It checks the result in two places:
 * the toasts the app shows, and the server's own record of the user's collections.
 */
package com.dalbevan.collections

import com.dalbevan.R
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.utils.SharedPreferencesWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The TALL qualifier gives a screen on which all three Home rows are laid out, so their texts
 * count as seen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Ui.TALL)
class ErrorPathsTest {

    @Before
    fun host() {
        Host.start()
    }

    @Test
    fun theCreateDialogsSendNoBlanksNorEmptySelectionsAndStayOpenOnAServerError() {
        // "Joy" exists on the server before Home loads, so it appears in the save step's list of
        // collections.
        val ui = Ui { newCollection("Joy") }
        ui.add()
        ui.tap("Create affirmation")
        ui.type("Write your affirmation", "")
        // With an empty affirmation the Done button is not shown at all.
        assertFalse(ui.seen("Done"))
        ui.type("Write your affirmation", "I smile")
        ui.tap("Done")
        ui.waitFor("the collections") { ui.views().any { it.id == R.id.rl_toogle_click } }
        val done = ui.text("Done")
        // Done stays disabled until a collection is picked; tapping the same row twice selects it
        // and then clears the selection.
        assertFalse(done.isEnabled)
        ui.tapRow("Joy", R.id.rl_toogle_click)
        assertTrue(done.isEnabled)
        ui.tapRow("Joy", R.id.rl_toogle_click)
        assertFalse(done.isEnabled)
        ui.tap("Back")

        ui.add()
        ui.tap("Create collection")
        // A title of only spaces sends nothing, and the dialog stays open for the next attempt.
        ui.type("Collection title", "  ")
        ui.tap("Done")
        // Overwrites the stored token after Home has loaded, so only the next create request
        // carries a token the server rejects.
        SharedPreferencesWrapper(ui.home).saveString("ACCESS_TOKEN", "expired")
        ui.type("Collection title", "Hope")
        ui.tap("Done")
        ui.waitFor("the server's message") { ShadowToast.getTextOfLatestToast() == "Please log in again" }
        assertTrue(ui.seen("New collection"))
        assertEquals(listOf("Joy" to 0), ui.myCollections().map { it.getString("name") to it.getInt("affirmationCt") })
    }

    @Test
    fun aCollectionGoneFromTheServerGivesItsMessageAndTheScreensStay() {
        lateinit var collection: String
        val ui = Ui { collection = newCollection("Gone"); newAffirmation("I adapt", collection) }
        ui.openCollection("Gone")
        ui.tapRow("I adapt", R.id.rl_affirrmation_click)
        ui.waitFor("the page") { ui.seen("Options") }
        // Deletes the collection through the API while its page is open, so the app still holds
        // the stale id.
        Accounts.call("DELETE", "collections/$collection", ui.token)

        // Each later step is checked by the toast count rising by exactly one from this baseline.
        val toasts = ShadowToast.shownToastCount()
        ui.tap("Options")
        ui.tap("Remove from this collection")
        ui.waitFor("the message") { ShadowToast.shownToastCount() == toasts + 1 }
        assertEquals("Collection not found", ShadowToast.getTextOfLatestToast())
        assertTrue(ui.seen("I adapt"))

        ui.tap("Back")
        // Going back reloads the list, and that reload shows the second toast.
        ui.waitFor("the list's message") { ShadowToast.shownToastCount() == toasts + 2 }
        ui.tap("Delete")
        ui.tap("Yes")
        ui.waitFor("the delete's message") { ShadowToast.shownToastCount() == toasts + 3 }
        assertEquals("Collection not found", ShadowToast.getTextOfLatestToast())
        // A failed delete leaves the collection's screen in place.
        assertTrue(ui.seen("Gone"))
    }
}
