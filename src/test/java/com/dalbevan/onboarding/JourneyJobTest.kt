package com.dalbevan.onboarding

import android.app.Dialog
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen
import com.dalbevan.utils.SharedPreferencesWrapper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The profile tab (J30) and editing the journey from its rows (J31), behind the paywall: a stored
 * session, HomeActivity started directly, then its profile tab.
 */
@RunWith(RobolectricTestRunner::class)
class JourneyJobTest {

    private lateinit var token: String
    private lateinit var home: HomeActivity
    private val preferences get() = SharedPreferencesWrapper(RuntimeEnvironment.getApplication())

    @Before
    fun host() {
        Host.start()
    }

    @Test
    fun profileShowsMyCollectionsAndMyPicksOnTheJourneyRows() {
        openProfile(JSONObject().put("gratitude", JSONArray().put("Family").put("My dog")).put("manifest", JSONArray().put("Love")).put("growth", JSONArray()))

        Screen.text(home, "Mornings")
        // Picks come first, marked "+", in reverse of the order sent (Family, My dog). marks reads
        // only laid-out children, which is five per row here.
        assertEquals(listOf("+My dog", "+Family", "Friends", "Health", "Home"), marks("Gratitude"))
        assertEquals(listOf("+Love", "Abundance", "Confidence", "Peace", "Success"), marks("Manifest"))
        assertEquals(listOf("Career", "Fitness", "Mindfulness", "Patience", "Relationships"), marks("Growth"))

        // Rows whose options are drawn again (as a relayout does) still show their own.
        for (title in listOf("Gratitude", "Manifest")) row(title).findViewById<RecyclerView>(R.id.rv_items_journey).adapter!!.notifyDataSetChanged()
        Host.runFor(100)
        assertEquals(listOf("+My dog", "+Family", "Friends", "Health", "Home"), marks("Gratitude"))
        assertEquals(listOf("+Love", "Abundance", "Confidence", "Peace", "Success"), marks("Manifest"))
    }

    /**
     * The profile's collections as the server has them: opened before Home has stored any, it
     * shows them when they arrive; reopened after they were deleted, it empties its list; ended
     * before they arrive, it lets the answer go.
     */
    @Test
    fun theProfileListsTheCollectionsTheServerHasWhenEverItOpens() {
        token = Accounts.storedSession().getString("token")
        val mornings = Accounts.call("POST", "collections", token, JSONObject().put("name", "Mornings").put("image", "")).getString("_id")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
        preferences.saveString("MYCOLLECTION", null)  // Home's answer not in yet, as on a first start
        home.findViewById<View>(R.id.profileIconContainer).performClick()
        // Attaches the profile fragment now so the wait below watches its views.
        home.supportFragmentManager.executePendingTransactions()
        Host.waitUntil { Chips.shown(home.window.decorView, "Mornings") }

        // Deleted only on the server. Leaving and reopening the tab must drop "Mornings", so the
        // list is fetched again and not kept from before.
        Accounts.call("DELETE", "collections/$mornings", token)
        home.findViewById<View>(R.id.homeIconContainer).performClick()
        home.findViewById<View>(R.id.profileIconContainer).performClick()
        Host.waitUntil { !Chips.shown(home.window.decorView, "Mornings") }

        Accounts.call("POST", "collections", token, JSONObject().put("name", "Evenings").put("image", ""))
        home.findViewById<View>(R.id.homeIconContainer).performClick()
        home.findViewById<View>(R.id.profileIconContainer).performClick()
        home.supportFragmentManager.executePendingTransactions()
        // Destroyed right after the reopened tab asks for its collections. The 500 ms lets that
        // answer arrive with the screen gone, and it must not fail the test.
        controller.pause().stop().destroy()
        Host.runFor(500)
    }

    @Test
    fun eachJourneyRowEditsItsPicksOnTheServerAndShowsThem() {
        openProfile(JSONObject().put("gratitude", JSONArray().put("Family").put("My dog")).put("manifest", JSONArray().put("Love")).put("growth", JSONArray().put("Career")))

        edit("Gratitude", "GratitudeDialogFragment", "Sunsets", "Family", "Nature")
        edit("Manifest", "ManifestDialogFragment", "Courage", "Peace")
        edit("Growth", "GrowthDialogFragment", "Cooking", "Career", "Fitness")

        val user = Accounts.call("GET", "user", token)
        // From [Family, My dog]: adding Sunsets, unpicking Family and picking Nature leaves [My
        // dog, Nature, Sunsets] on the server.
        assertEquals("[\"My dog\",\"Nature\",\"Sunsets\"]", user.getJSONArray("gratitude").toString())
        assertEquals("[\"Love\",\"Peace\",\"Courage\"]", user.getJSONArray("manifest").toString())
        assertEquals("[\"Fitness\",\"Cooking\"]", user.getJSONArray("growth").toString())
        // The row lists picks first. Unpicked Family drops back among the rest.
        assertEquals(listOf("+My dog", "+Sunsets", "+Nature", "Family", "Friends"), marks("Gratitude"))
        assertEquals(listOf("+Courage", "+Love", "+Peace", "Abundance", "Confidence"), marks("Manifest"))
        assertEquals(listOf("+Cooking", "+Fitness", "Career", "Mindfulness", "Patience"), marks("Growth"))
    }

    /**
     * The dialog's list shows about 36 chips here; the 60 own entries come first and push every
     * onboarding option below it, so those rows are never bound.
     */
    @Test
    fun growthDoneReadsOptionsNeverShownAsNotPicked() {
        val own = JSONArray().apply { for (i in 1..60) put("Goal $i") }
        openProfile(JSONObject().put("gratitude", JSONArray()).put("manifest", JSONArray()).put("growth", own))

        val dialog = open("Growth", "GrowthDialogFragment")
        dialog.findViewById<View>(R.id.tv_done).performClick()

        Host.waitUntil { !dialog.isShowing }
        // Done without taps must save the 60 own entries unchanged and in order.
        assertEquals(own.toString(), Accounts.call("GET", "user", token).getJSONArray("growth").toString())
    }

    @Test
    fun aServerErrorKeepsTheDialogAndNothingPickedSavesAnEmptyList() {
        openProfile(JSONObject().put("gratitude", JSONArray().put("Family")).put("manifest", JSONArray()).put("growth", JSONArray()))
        val dialog = open("Gratitude", "GratitudeDialogFragment")
        // Unpicking the only pick leaves nothing picked.
        Chips.tap(dialog.window!!.decorView, "Family")

        // With the stored token refused, the server keeps ["Family"] and the dialog must stay
        // open.
        preferences.saveString("ACCESS_TOKEN", "expired")
        dialog.findViewById<View>(R.id.tv_done).performClick()
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "Please log in again" }
        assertTrue(dialog.isShowing)
        assertEquals("[\"Family\"]", Accounts.call("GET", "user", token).getJSONArray("gratitude").toString())

        preferences.saveString("ACCESS_TOKEN", token)
        dialog.findViewById<View>(R.id.tv_done).performClick()
        Host.waitUntil { !dialog.isShowing }
        assertEquals("[]", Accounts.call("GET", "user", token).getJSONArray("gratitude").toString())
        // The row then shows Family first, without the "+".
        Host.waitUntil { marks("Gratitude")[0] == "Family" }
    }

    /**
     * A user with the given picks on the server and a collection of their own; Home fills its
     * caches, then the profile tab opens.
     */
    private fun openProfile(picks: JSONObject) {
        token = Accounts.storedSession().getString("token")
        Accounts.call("PUT", "user", token, picks)
        Accounts.call("POST", "collections", token, JSONObject().put("name", "Mornings").put("image", ""))
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits for all three caches so the profile opens on stored data.
        Host.waitUntil { listOf("ONBOARD", "ONBOARDSAVE", "MYCOLLECTION").all { !preferences.getString(it).isNullOrBlank() } }
        home.findViewById<View>(R.id.profileIconContainer).performClick()
        Host.waitUntil { Chips.shown(home.window.decorView, "Mornings") }
    }

    /**
     * The journey row's card, scrolled into view.
     */
    private fun row(title: String): View {
        // The journey list holds the three rows in this order. Scrolling to a row's index lays it
        // out.
        home.findViewById<RecyclerView>(R.id.rv_affirmation_jouney).scrollToPosition(listOf("Gratitude", "Manifest", "Growth").indexOf(title))
        Host.waitUntil { Chips.shown(home.window.decorView, title) }
        // The title's grandparent is the row's card.
        return Screen.text(home, title).parent.parent as View
    }

    /**
     * What the row shows: each option's name, "+" before those marked as the user's.
     */
    private fun marks(title: String): List<String> {
        val items = row(title).findViewById<RecyclerView>(R.id.rv_items_journey)
        // Each laid-out option holds one toggle for the mark and one other text for the name.
        // single() fails on any other layout.
        return (0 until items.childCount).map { items.getChildAt(it) }.map {
            (if (Screen.visible(it).filterIsInstance<ToggleButton>().single().isChecked) "+" else "") +
                Screen.visible(it).filterIsInstance<TextView>().single { text -> text !is ToggleButton }.text
        }
    }

    private fun open(title: String, tag: String): Dialog {
        row(title).performClick()
        return Chips.dialog(home, tag)
    }

    /**
     * Opens the row's dialog, adds an option, taps the others, and waits for Done to close it and
     * for the row to show the added option.
     */
    private fun edit(title: String, tag: String, add: String, vararg taps: String) {
        val dialog = open(title, tag)
        Chips.add(home, dialog.window!!.decorView, add)
        Chips.tap(dialog.window!!.decorView, *taps)
        dialog.findViewById<View>(R.id.tv_done).performClick()
        // Waits for the dialog to close and for "+add" on the row, so the next edit starts on a
        // refreshed row.
        Host.waitUntil { !dialog.isShowing && marks(title).contains("+$add") }
    }
}
