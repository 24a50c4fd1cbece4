/*
 * Drives the Discover part of Home from tapping a collection, and checks the app against the
 * server's answers and across activity recreation. The first test compares the collection's newest
 * and popular lists with the server. It then steps through the swipe pages with the arrows. The
 * second test recreates Home first with the Add dialog open, and then with a page open, and checks
 * that each is restored. The third test destroys Home while a reminder request is in flight. The
 * private helpers reduce each list row and each visible page to text, so they can be compared with
 * the server's JSON.
 */
package com.dalbevan.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.fragment.AffirmationDetailsFragment
import com.dalbevan.fragment.AffirmationListTabFragment
import com.dalbevan.fragment.AffirmationSwipeDetailsFragment
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A square 1000dp screen, so the list and the swipe screen are laid out in full.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1000dp")
class DiscoverJobTest {

    @Before
    fun host() = Host.start()

    @Test
    fun aDiscoverCollectionListsNewestAndPopularAndItsPagesStepWithTheArrows() {
        val token = Accounts.storedSession().getString("token")
        val home = Home.start()
        // Gives Home time to draw the feed before its texts are tapped.
        Host.runFor(200)

        Home.tap(home.window.decorView, "Self-love")
        assertTrue(Home.shown(home) is AffirmationListTabFragment)
        // Each row reads "name | affirmed N times", the same format that server builds.
        Host.waitUntil { rows(home) == server(token, "newest") }
        home.findViewById<View>(R.id.tv_popular).performClick()
        Host.waitUntil { rows(home) == server(token, "popular") }

        // Cuts the count off each row, leaving the affirmation names in popular order.
        val names = rows(home).map { it.substringBefore(" | ") }
        Home.tap(home.window.decorView, names[1])
        val swipe = Home.shown(home) as AffirmationSwipeDetailsFragment
        assertEquals(names[1], page(swipe))
        // The swipe screen starts on the tapped second item, so Next reaches the third and last
        // one, where Next is hidden.
        arrow(swipe, "Next").performClick()
        Host.runFor(100)
        assertEquals(names[2], page(swipe))
        assertEquals(View.INVISIBLE, arrow(swipe, "Next").visibility)
        // Two Previous taps reach the first page, where Previous is hidden.
        repeat(2) { arrow(swipe, "Previous").performClick(); Host.runFor(100) }
        assertEquals(names[0], page(swipe))
        assertEquals(View.INVISIBLE, arrow(swipe, "Previous").visibility)
    }

    /**
     * The system recreates Home (a rotation): the open Add dialog, then the collection and the
     * page it showed, are made again from what they saved.
     */
    @Test
    fun theAddDialogTheCollectionAndItsPageComeBackWhenHomeIsRecreated() {
        // Called only to store a session, so Home opens signed in.
        Accounts.storedSession()
        val controller = Home.controller()
        controller.get().findViewById<View>(R.id.addIconContainer).performClick()
        Host.runFor(100)
        // Recreates Home while the Add dialog is open; the dialog fragment is restored under its
        // tag.
        controller.recreate()
        var home = controller.get()
        val add = home.supportFragmentManager.findFragmentByTag("Add_Home_DialogFragment") as DialogFragment
        assertTrue(add.dialog!!.isShowing)
        add.dialog!!.findViewById<View>(R.id.tv_cancel).performClick()
        Host.runFor(200)

        Home.tap(home.window.decorView, "Self-love")
        // More than two rows means at least three affirmations, enough for names[1].
        Host.waitUntil { rows(home).size > 2 }
        val names = rows(home).map { it.substringBefore(" | ") }
        Home.tap(home.window.decorView, names[1])
        // Recreates with the swipe page shown, so the page and the collection under it must both
        // be rebuilt.
        controller.recreate()
        home = controller.get()
        Host.runFor(200)

        // Home puts its own tab over what it restored; under it lie the page, then the collection.
        home.supportFragmentManager.popBackStackImmediate()
        Host.runFor(200)
        // The restored pager still shows the page that was open before recreation.
        assertEquals(names[1], page(Home.shown(home) as AffirmationSwipeDetailsFragment))
        home.supportFragmentManager.popBackStackImmediate()
        Host.waitUntil { rows(home).size > 2 }
        // The collection's title shows the collection that was open before recreation.
        assertEquals("Self-love", home.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /**
     * Home closed before the answer to a page's Reminder tap comes back: the answer is stored and
     * finds no screen to open the reminder on.
     */
    @Test
    fun aPageClosedBeforeItsReminderAnswerArrivesLetsTheAnswerGo() {
        Accounts.storedSession()
        val controller = Home.controller()
        val home = controller.get()
        Host.runFor(200)
        Home.tap(home.window.decorView, "Self-love")
        Host.waitUntil { rows(home).size > 2 }
        Home.tap(home.window.decorView, rows(home)[0].substringBefore(" | "))
        val swipe = Home.shown(home) as AffirmationSwipeDetailsFragment

        // Only the page the pager shows has userVisibleHint set, so its Reminder is the one
        // tapped.
        swipe.childFragmentManager.fragments.filterIsInstance<AffirmationDetailsFragment>().single { it.userVisibleHint }
            .requireView().findViewById<View>(R.id.tv_reminder).performClick()
        // Ends Home right after the tap, before the request's answer can arrive.
        controller.pause().stop().destroy()

        Host.waitUntil { !Home.prefs.getString("AFFIRMATION").isNullOrBlank() }
        // Runs on after the answer is stored, so any handling of it with no screen happens inside
        // the test.
        Host.runFor(100)
    }

    /** The swipe screen's own arrow (each page holds hidden ones under the same ids). */
    private fun arrow(swipe: Fragment, description: String): View =
        (swipe.requireView() as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) } }
            .single { it.contentDescription == description }

    private fun rows(home: HomeActivity): List<String> =
        Home.texts(home.findViewById<RecyclerView>(R.id.rv_affirmationitemlist)).chunked(2).map { it.joinToString(" | ") }

    /**
     * Reads the discover-1 collection's affirmations, formatted the same way as rows, so the two
     * lists can be compared directly.
     */
    private fun server(token: String, sort: String): List<String> =
        Accounts.call("GET", "collections/discover-1/affirmations?sort=$sort", token).getJSONArray("affirmations")
            .let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.map { "${it.getString("name")} | affirmed ${it.getInt("affirmed")} times" }

    /** The title on the page the pager shows. */
    private fun page(swipe: Fragment): String =
        swipe.childFragmentManager.fragments.filterIsInstance<AffirmationDetailsFragment>().single { it.userVisibleHint }
            .requireView().findViewById<android.widget.TextView>(R.id.tv_action_details_title).text.toString()
}
