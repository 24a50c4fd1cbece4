package com.dalbevan.home

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen
import com.dalbevan.utils.SharedPreferencesWrapper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The Home area's screens as a user drives them: HomeActivity started directly behind the paywall
 * with the stored session, taps on what the screen shows, and the app's stored answers.
 */
object Home {

    /**
     * A new wrapper on each read, over the application's preferences.
     */
    val prefs get() = SharedPreferencesWrapper(RuntimeEnvironment.getApplication())

    /**
     * HomeActivity with the stored session, once the feed's answers have all been stored.
     */
    fun start(): HomeActivity = controller().get()

    /**
     * The same, through its controller, for a test in which the system recreates or ends Home.
     */
    fun controller(): ActivityController<HomeActivity> {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Waits for every feed key so no test reads a half-loaded Home. A blank or missing value
        // counts as not yet stored.
        Host.waitUntil { FEED.all { !prefs.getString(it).isNullOrBlank() } }
        return controller
    }

    private val FEED = listOf("ONBOARDSAVE", "ONBOARD", "HOME", "MEDIA", "MYCOLLECTION", "REMINDER", "RANDOM")

    fun shown(home: HomeActivity): Fragment? = home.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)

    /**
     * Taps the shown text's nearest clickable view (the row or button it sits in).
     */
    fun tap(root: View, text: String) {
        var view: View = find(root, text)
        // Climbs to a clickable ancestor. A text with none fails at the top of the tree, whose
        // parent is not a View.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        // Gives the tap's screen change 100 ms to run.
        Host.runFor(100)
    }

    fun find(root: View, text: String): TextView =
        Screen.visible(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" among ${texts(root)}")

    fun texts(root: View): List<String> =
        Screen.visible(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /**
     * The shown dialog holding the view (the progress dialogs of the calls come and go over it).
     */
    fun dialog(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
}
