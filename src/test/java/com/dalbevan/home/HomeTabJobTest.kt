/*
 * Checks Home's own tab and its bottom bar. The first test builds the expected feed list from the
 * server's home and media answers and the user's one collection. It then triggers a refresh and
 * checks that a new random affirmation is stored and shown in the banner. The second test visits
 * each bottom tab in turn. It checks which fragment is shown and which icon is marked active. It
 * also checks that Back on a tab root asks before Home finishes.
 */
package com.dalbevan.home

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.fragment.HomeFragment
import com.dalbevan.fragment.MyFileFragment
import com.dalbevan.fragment.ProfileFragment
import com.dalbevan.settings.SettingsFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1000dp")
class HomeTabJobTest {

    @Before
    fun host() = Host.start()

    @Test
    fun homeShowsTheFeedAndPullToRefreshFetchesANewAffirmation() {
        val session = Accounts.storedSession()
        val token = session.getString("token")
        // Gives My Collections exactly one row, "My mornings", for the expected list.
        Accounts.call("POST", "collections", token, JSONObject().put("name", "My mornings"))

        val home = Home.start()
        Host.runFor(300)

        // The banner shows the stored random affirmation's name in upper case.
        val random = JSONObject(Home.prefs.getString("RANDOM")!!).getString("name")
        assertEquals(random.uppercase(Locale.getDefault()), banner(home))
        val discover = Accounts.call("GET", "home", token).getJSONArray("collections")
        val media = Accounts.call("GET", "media", token).getJSONArray("jsonResponse")
        // The Learn rows follow the media's masterOrder, not the order the server returns them in.
        val learn = (0 until media.length()).map { media.getJSONObject(it) }.sortedBy { it.getInt("masterOrder") }.map { it.getString("title") }
        // The expected list is Discover's header, then each collection's name and count, then
        // Learn and its titles, then My Collections and the one collection.
        val rows = listOf("Discover Affirmations") +
            (0 until discover.length()).map { discover.getJSONObject(it) }.flatMap { listOf(it.getString("name"), "${it.get("affirmationCt")} affirmations") } +
            "Learn" + learn + "My Collections" + "My mornings"
        assertEquals(rows, Home.texts(home.findViewById(R.id.rv_homelist)))

        // The onboarding answer stored by the app belongs to the signed-in user.
        assertEquals(session.getJSONObject("user").getString("_id"), JSONObject(Home.prefs.getString("ONBOARDSAVE")!!).getString("_id"))

        // The pull gesture ends in the layout's refresh listener, the fragment.
        Home.prefs.saveString("RANDOM", "")
        (Home.shown(home) as HomeFragment).onRefresh()
        // Lets two seconds of delayed main-thread work run, so the refresh can start its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // RANDOM was cleared before the refresh, so a non-blank value here can only come from the
        // refresh's answer.
        Host.waitUntil { !Home.prefs.getString("RANDOM").isNullOrBlank() }
        // The spinner has stopped once the refresh answer is in.
        assertFalse(home.findViewById<SwipeRefreshLayout>(R.id.sr_layout).isRefreshing)
        val next = JSONObject(Home.prefs.getString("RANDOM")!!).getString("name")
        assertEquals(next.uppercase(Locale.getDefault()), banner(home))
    }

    private fun banner(home: HomeActivity) = home.findViewById<TextView>(R.id.tv_banner_title).text.toString()

    @Test
    fun theBottomBarSwitchesTabsAndBackOnATabRootAsksBeforeLeaving() {
        Accounts.storedSession()
        val home = Home.start()
        // Each entry holds a tab's container, the fragment it shows, and its active icon, with
        // Home last so the loop ends on it.
        val tabs = listOf(
            Triple(R.id.profileIconContainer, ProfileFragment::class.java, R.drawable.foot_icon_mine_active),
            Triple(R.id.fileIconContainer, MyFileFragment::class.java, R.drawable.foot_icon_learn_active),
            Triple(R.id.settingsIconContainer, SettingsFragment::class.java, R.drawable.foot_icon_settings_active),
            Triple(R.id.homeIconContainer, HomeFragment::class.java, R.drawable.foot_icon_home_active),
        )
        // Icons and their inactive drawables are in the same order as tabs.
        val icons = listOf(R.id.profileIcon, R.id.fileIcon, R.id.settingsIcon, R.id.homeIcon)
        val inactive = listOf(R.drawable.foot_icon_mine, R.drawable.foot_icon_learn, R.drawable.foot_icon_settings, R.drawable.foot_icon_home)
        for ((i, tab) in tabs.withIndex()) {
            home.findViewById<View>(tab.first).performClick()
            Host.runFor(300)

            assertEquals(tab.second, Home.shown(home)!!.javaClass)
            val marks = icons.map { shadowOf(home.findViewById<ImageView>(it).background).createdFromResId }
            // For i = 2, the settings icon carries its active drawable and the other three their
            // inactive ones.
            assertEquals(inactive.toMutableList().also { it[i] = tab.third }, marks)

            home.onBackPressed()
            val ask = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals("Do you want to exit?", shadowOf(ask).title)
            // Answering No keeps Home open, so the next tab can be tested.
            ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            Host.runFor(100)
            assertFalse(home.isFinishing)
        }
        // Back on the Home tab, answering Yes finishes the activity.
        home.onBackPressed()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.runFor(100)
        assertTrue(home.isFinishing)
    }
}
