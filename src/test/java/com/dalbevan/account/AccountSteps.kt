package com.dalbevan.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.ChooseSubscriptionActivity
import com.dalbevan.activity.HomeActivity
import com.dalbevan.activity.SplashActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen
import com.dalbevan.utils.SharedPreferencesWrapper
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Steps the account tests share: typing, tapping list rows, following to the next screen, and
 * reaching the paywall and Settings as a user with a stored session does.
 */
object AccountSteps {

    /**
     * A getter, so each read wraps the current test's application; a stored instance would keep
     * one from an earlier test.
     */
    val preferences get() = SharedPreferencesWrapper(RuntimeEnvironment.getApplication())

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /**
     * Taps the list row that shows the text, scrolling the list down to it if it is below.
     */
    fun tapRow(activity: Activity, text: String) {
        if (!shows(activity, text)) {
            // Scrolling to the last item brings rows below the screen into view, since a row has
            // no TextView until it is bound.
            Screen.visible(activity.window.decorView).filterIsInstance<RecyclerView>()
                .forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            waitFor(activity, text)
        }
        var row: View = Screen.text(activity, text)
        // Walks up to the RecyclerView's direct child, the row itself, since that view is what
        // gets clicked.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    /**
     * Whether a TextView with exactly this text is shown, e.g. a Snackbar's.
     */
    fun shows(activity: Activity, text: String) =
        Screen.visible(activity.window.decorView).any { it is TextView && it.text.toString() == text }

    fun waitFor(activity: Activity, text: String) =
        Host.waitUntil { shows(activity, text) }

    /**
     * The intent of the next screen the activity starts, once it has.
     */
    fun started(activity: Activity): Intent {
        var intent: Intent? = null
        // Reading nextStartedActivity takes the intent off the queue, so it is kept on the first
        // non-null read.
        Host.waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Waits for the activity to start the screen of the given class, and opens it.
     */
    fun <T : Activity> next(activity: Activity, screen: Class<T>): T {
        val intent = started(activity)
        assertEquals(screen.name, intent.component!!.className)
        // Built with the started intent so the new screen sees the same extras; setup() takes it
        // through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * A new user with a stored session starts the app and lands on the paywall.
     */
    fun paywall(): ChooseSubscriptionActivity {
        Accounts.storedSession()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // "Monthly" shows once the plans have loaded, so the paywall is ready to tap.
        return next(splash, ChooseSubscriptionActivity::class.java).also { waitFor(it, "Monthly") }
    }

    /**
     * Home with a stored session, on the Settings tab once Home has stored the reminders it lists.
     */
    fun settings(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Tapping Settings before Home has stored the reminders would race Home's loading.
        Host.waitUntil { !preferences.getString("REMINDER").isNullOrBlank() }
        home.findViewById<View>(R.id.settingsIconContainer).performClick()
        waitFor(home, "Account Info")
        return home
    }
}
