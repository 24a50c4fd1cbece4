package com.dalbevan.collections

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The collection screens as a user meets them: a new user's data made on the server first, then
 * Home opened behind the paywall with the stored session; the texts of the activity and of its
 * open dialogs; the server's own view of the user's collections.
 */
class Ui(prepare: Ui.() -> Unit = {}) {
    // Initialised before prepare runs, since prepare's server calls use it.
    val token: String = Accounts.storedSession().getString("token")

    // Properties and init blocks run top to bottom. The server data exists before home is built,
    // and home exists before the wait below.
    init {
        prepare()
    }

    val home: HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    init {
        waitFor("Home") { seen("Discover Affirmations") }
    }

    /** The shown views of each open dialog, the latest first, then of the activity. */
    fun views(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().flatMap { Screen.visible(it.window!!.decorView) } +
            Screen.visible(home.window.decorView)

    fun texts() = views().filterIsInstance<TextView>()

    /** Shown and inside the visible part of its window (a pager's side pages are not). */
    fun seen(text: String) = texts().any { it !is EditText && it.text.toString() == text && it.getGlobalVisibleRect(Rect()) }

    // Unlike seen, this also matches EditTexts and views outside the visible rect. It fails with a
    // description of the screen.
    fun text(text: String): TextView = texts().firstOrNull { it.text.toString() == text }
        ?: throw AssertionError("no \"$text\" on the screen:\n" + screen())

    fun screen() = views().mapNotNull { Screen.describe(it) }.joinToString("\n")

    /** Host.waitUntil, telling what the screen showed when it timed out. */
    fun waitFor(what: String, condition: () -> Boolean) = try {
        Host.waitUntil(condition = condition)
    } catch (e: AssertionError) {
        throw AssertionError("timed out waiting for $what; the screen:\n" + screen())
    }

    fun tap(text: String) {
        waitFor(text) { seen(text) }
        text(text).performClick()
    }

    /** Taps the list row (the view with rowId) that shows the text. */
    fun tapRow(text: String, rowId: Int) {
        // Climbs from each matching text to its nearest ancestor with rowId. Texts outside such a
        // row are skipped.
        fun row() = texts().filter { it.text.toString() == text }
            .firstNotNullOfOrNull { generateSequence(it as View) { v -> v.parent as? View }.firstOrNull { v -> v.id == rowId } }
        waitFor("a row with $text") { row() != null }
        row()!!.performClick()
    }

    /**
     * Draws the frames Robolectric doesn't: time passes and each pager scrolls to where its
     * animation ends.
     */
    fun settle() {
        // One second of main-looper time lets posted work and the pager's timers run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        views().filterIsInstance<ViewPager>().forEach { it.computeScroll(); it.computeScroll() }
    }

    fun <T : View> view(id: Int): T {
        waitFor("view $id") { views().any { it.id == id } }
        // The cast is unchecked, so a wrong T fails only where the result is used.
        @Suppress("UNCHECKED_CAST")
        return views().first { it.id == id } as T
    }

    fun type(hint: String, value: String) {
        waitFor(hint) { texts().any { it.hint?.toString() == hint } }
        // Sets the text directly, with no key events. The first field with that hint gets it.
        texts().first { it.hint?.toString() == hint }.text = value
    }

    /** The texts with textId in the rows of the list listId, top to bottom. */
    fun rows(listId: Int, textId: Int): List<String> {
        val list = view<RecyclerView>(listId)
        // Only the children the RecyclerView has laid out are read, so rows off the screen are not
        // listed.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }

    fun add() = home.findViewById<View>(R.id.addIconContainer).performClick()

    fun openCollection(name: String) {
        tapRow(name, R.id.rl_click)
        // The Newest tab shows that the collection screen is open.
        waitFor("the collection") { seen("Newest") }
    }

    companion object {
        /** A screen tall enough for all three Home rows (Discover, Learn, My Collections). */
        const val TALL = "w411dp-h1600dp"
    }

    // The server's side, through its API.

    fun newCollection(name: String): String =
        Accounts.call("POST", "collections", token, JSONObject().put("name", name).put("image", "")).getString("_id")

    // The affirmation is put in every given collection. With none, the array is empty.
    fun newAffirmation(name: String, vararg collectionIds: String): String =
        Accounts.call("POST", "affirmations", token, JSONObject().put("name", name).put("image", "").put("collections", JSONArray(collectionIds))).getString("_id")

    // The server's own list, independent of the screen.
    fun myCollections(): List<JSONObject> = Accounts.call("GET", "collections/my", token).getJSONArray("jsonResponse").let { a ->
        (0 until a.length()).map { a.getJSONObject(it) }
    }

    fun myCollection(name: String): JSONObject? = myCollections().firstOrNull { it.getString("name") == name }

    // sort goes into the query as given: "newest" or "popular".
    fun affirmations(collectionId: String, sort: String = "newest"): List<JSONObject> =
        Accounts.call("GET", "collections/$collectionId/affirmations?sort=$sort", token).getJSONArray("affirmations").let { a ->
            (0 until a.length()).map { a.getJSONObject(it) }
        }

    fun affirmationNames(collectionId: String, sort: String = "newest") = affirmations(collectionId, sort).map { it.getString("name") }
}
