package com.dalbevan.reminder

import android.app.AlarmManager
import android.view.View
import androidx.fragment.app.Fragment
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.fragment.MainActionDetailsFragment
import com.dalbevan.fragment.SetReminderFragment
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen
import com.dalbevan.utils.SharedPreferencesWrapper
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * What the reminder tests share: Home behind the paywall (a stored session), the way from its
 * banner's affirmation to the reminder screen, the server's reminders and the alarms AlarmManager
 * holds.
 */
object Reminders {

    /**
     * Getters, so each read uses the application of the test now running.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = SharedPreferencesWrapper(app)

    /**
     * HomeActivity started directly, once its banner's affirmation and the reminders are in.
     */
    fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home is ready once it has stored both the banner's affirmation (RANDOM) and the
        // reminders (REMINDER).
        Host.waitUntil { !prefs.getString("RANDOM").isNullOrBlank() && !prefs.getString("REMINDER").isNullOrBlank() }
        return home
    }

    fun shown(home: HomeActivity): Fragment? = home.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)

    /**
     * Searches the shown fragment's views only; throws if no fragment is shown.
     */
    fun <T : View> view(home: HomeActivity, id: Int): T = shown(home)!!.requireView().findViewById(id)

    /** The banner's affirmation, then its reminder button. */
    fun reminderScreen(home: HomeActivity) {
        home.findViewById<View>(R.id.rl_banner).performClick()
        // The reminder button is used only once the opened affirmation is stored.
        Host.waitUntil { shown(home) is MainActionDetailsFragment && !prefs.getString("AFFIRMATION").isNullOrBlank() }
        view<View>(home, R.id.tv_reminder).performClick()
        Host.waitUntil { shown(home) is SetReminderFragment }
    }

    /** Taps the list row that shows the text, once it is shown. */
    fun tapRow(home: HomeActivity, text: String) {
        Host.waitUntil { Screen.describe(home).contains(text) }
        (Screen.text(home, text).parent as View).performClick()
    }

    /** Taps a button of the dialog the last tap opened. */
    fun tapInDialog(id: Int) {
        // ?. because before any dialog getLatestDialog has none.
        Host.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    fun bannerName(): String = JSONObject(prefs.getString("RANDOM")!!).getString("name")

    fun onServer(token: String): JSONArray = Accounts.call("GET", "reminders", token).getJSONArray("jsonResponse")

    /** A reminder made on the server for one of its affirmations, as the app would send it. */
    fun make(token: String, frequency: String, time: String, day: Pair<String, String>? = null): JSONObject {
        // Only the time after the fixed date matters to the tests; the day of week or month is
        // added separately.
        val body = JSONObject().put("affirmation", Accounts.call("GET", "affirmations/random", token))
            .put("frequency", frequency).put("time", "2024-05-01 $time")
        if (day != null) body.put(day.first, day.second)
        return Accounts.call("POST", "reminders", token, body)
    }

    fun alarms(): List<ScheduledAlarm> = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    fun alarmOf(reminder: JSONObject): ScheduledAlarm =
        alarms().single { shadowOf(it.operation).requestCode == reminder.getInt("numericId") }

    /** The alarm's first time is still to come, within the given days. */
    fun comesWithin(alarm: ScheduledAlarm, days: Int): Boolean =
        (alarm.triggerAtTime - System.currentTimeMillis()) in 0..days * AlarmManager.INTERVAL_DAY

    /**
     * In the default time zone, the one the alarms are read in.
     */
    fun at(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }

    /** The alarm's day of the week or month (Calendar field), hour and minute. */
    fun fallsOn(alarm: ScheduledAlarm, field: Int): List<Int> =
        at(alarm.triggerAtTime).let { listOf(it.get(field), it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) }
}
