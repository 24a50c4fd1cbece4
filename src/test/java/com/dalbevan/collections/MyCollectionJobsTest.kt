/*
 * Checks the My Collections screens against the server's answers. It covers the newest and popular
 * lists, paging through the swipe screen, deleting a collection or an affirmation after a
 * confirmation, and removing an affirmation from a single collection. Each test seeds its data in
 * Ui's prepare block and keeps the ids in the fields below. Ui then opens the collection from
 * Home, and the server is queried again to confirm each change.
 */
package com.dalbevan.collections

import android.view.View
import com.dalbevan.R
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Ui.TALL)
class MyCollectionJobsTest {

    @Before
    fun host() {
        Host.start()
    }

    /**
     * Both fields are set inside a prepare lambda, so they are only read after the Ui constructor
     * has run.
     */
    private lateinit var collection: String
    private lateinit var affirmation: String

    /**
     * Reads the affirmation texts of the list's rows, top to bottom.
     */
    private fun Ui.list() = rows(R.id.rv_affirmationitemlist, R.id.tv_reminder_text)

    @Test
    fun newestAndPopularListsAndTheSwipePagesFollowTheServer() {
        val ui = Ui {
            collection = newCollection("Strength")
            affirmation = newAffirmation("I am strong", collection)
            newAffirmation("I am steady", collection)
            newAffirmation("I am brave", collection)
            repeat(2) { Accounts.call("POST", "affirmations/$affirmation/affirmed", token, JSONObject()) }
        }
        ui.openCollection("Strength")
        // Newest lists the affirmations in reverse order of creation.
        ui.waitFor("the newest list") { ui.list() == listOf("I am brave", "I am steady", "I am strong") }
        ui.tap("Popular")
        val popular = ui.affirmationNames(collection, "popular")
        // The app's popular list must match the server's order.
        ui.waitFor("the popular list") { ui.list() == popular }

        ui.tapRow(popular[0], R.id.rl_affirrmation_click)
        ui.waitFor("the first page") { ui.seen(popular[0]) }
        ui.view<View>(R.id.im_arrow_right).performClick()
        // Without settle, Robolectric leaves the pager mid-scroll and the second page is never in
        // the visible rect.
        ui.settle()
        ui.waitFor("the next page") { ui.seen(popular[1]) && !ui.seen(popular[0]) }
        // The twice-affirmed item comes first; the other two follow in their newest order.
        assertEquals(listOf("I am strong", "I am brave", "I am steady"), popular)
    }

    @Test
    fun deletingACollectionAsksFirstThenTheServerNoLongerHasIt() {
        val ui = Ui { newCollection("Old days") }
        ui.openCollection("Old days")
        ui.tap("Delete")
        ui.waitFor("the question") { ui.seen("Are you sure you want to delete?") }
        ui.tap("Yes")

        // Needs both the server and the screen: the collection is gone from the API, and Home
        // shows without its row.
        ui.waitFor("Home without it") { ui.myCollection("Old days") == null && ui.seen("Discover Affirmations") && !ui.seen("Old days") }
    }

    @Test
    fun removingAnAffirmationTakesItOutOfTheViewedCollectionOnly() {
        lateinit var kept: String
        // One affirmation belongs to two collections, so removing it from "Home joys" must leave
        // "Work wins" untouched.
        val ui = Ui { kept = newCollection("Work wins"); collection = newCollection("Home joys"); affirmation = newAffirmation("I focus", kept, collection) }
        ui.openCollection("Home joys")
        ui.tapRow("I focus", R.id.rl_affirrmation_click)
        ui.tap("Options")
        ui.tap("Remove from this collection")

        ui.waitFor("the emptied list") { ui.seen("Newest") && ui.list().isEmpty() && ui.affirmationNames(collection).isEmpty() }
        assertEquals(listOf("I focus"), ui.affirmationNames(kept))
    }

    @Test
    fun deletingAnAffirmationAsksFirstThenTheServerNoLongerHasIt() {
        val ui = Ui { collection = newCollection("Safety"); affirmation = newAffirmation("I am safe", collection) }
        ui.openCollection("Safety")
        ui.tapRow("I am safe", R.id.rl_affirrmation_click)
        ui.tap("Options")
        ui.tap("Delete affirmation")
        ui.waitFor("the question") { ui.seen("Are you sure you want to delete?") }
        ui.tap("Yes")

        ui.waitFor("the emptied list") { ui.seen("Newest") && ui.list().isEmpty() && ui.affirmationNames(collection).isEmpty() }
        // After the delete, affirming the old id gets the server's not-found error.
        val affirmed = Accounts.call("POST", "affirmations/$affirmation/affirmed", ui.token, JSONObject())
        assertEquals("Affirmation not found", affirmed.getJSONArray("errors").getString(0))
    }
}
