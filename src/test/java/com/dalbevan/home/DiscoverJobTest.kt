package com.dalbevan.home

import android.view.View
import android.view.ViewGroup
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1000dp")
class DiscoverJobTest {

    @Before
    fun host() = Host.start()

    @Test
    fun aDiscoverCollectionListsNewestAndPopularAndItsPagesStepWithTheArrows() {
        val token = Accounts.storedSession().getString("token")
        val home = Home.start()
        Host.runFor(200)

        Home.tap(home.window.decorView, "Self-love")
        assertTrue(Home.shown(home) is AffirmationListTabFragment)
        Host.waitUntil { rows(home) == server(token, "newest") }
        home.findViewById<View>(R.id.tv_popular).performClick()
        Host.waitUntil { rows(home) == server(token, "popular") }

        val names = rows(home).map { it.substringBefore(" | ") }
        Home.tap(home.window.decorView, names[1])
        val swipe = Home.shown(home) as AffirmationSwipeDetailsFragment
        assertEquals(names[1], page(swipe))
        arrow(swipe, "Next").performClick()
        Host.runFor(100)
        assertEquals(names[2], page(swipe))
        assertEquals(View.INVISIBLE, arrow(swipe, "Next").visibility)
        repeat(2) { arrow(swipe, "Previous").performClick(); Host.runFor(100) }
        assertEquals(names[0], page(swipe))
        assertEquals(View.INVISIBLE, arrow(swipe, "Previous").visibility)
    }

    /** The swipe screen's own arrow (each page holds hidden ones under the same ids). */
    private fun arrow(swipe: Fragment, description: String): View =
        (swipe.requireView() as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) } }
            .single { it.contentDescription == description }

    private fun rows(home: HomeActivity): List<String> =
        Home.texts(home.findViewById<RecyclerView>(R.id.rv_affirmationitemlist)).chunked(2).map { it.joinToString(" | ") }

    private fun server(token: String, sort: String): List<String> =
        Accounts.call("GET", "collections/discover-1/affirmations?sort=$sort", token).getJSONArray("affirmations")
            .let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.map { "${it.getString("name")} | affirmed ${it.getInt("affirmed")} times" }

    /** The title on the page the pager shows. */
    private fun page(swipe: Fragment): String =
        swipe.childFragmentManager.fragments.filterIsInstance<AffirmationDetailsFragment>().single { it.userVisibleHint }
            .requireView().findViewById<android.widget.TextView>(R.id.tv_action_details_title).text.toString()
}
