/*
 * Checks how each reminder choice turns into an AlarmManager alarm: weekly on a picked weekday,
 * monthly on a picked date and its re-arming over a year, one weekly alarm per weekday after a
 * boot, Divine Timing's random daily time, and the refusal when notifications are off. As in the
 * other reminder tests, the server's copy is read with the token made in host(). The alarm is
 * found through the reminder's numericId. Every test starts from a user with no reminders, so the
 * first one on the server is the one the test made.
 */
package com.dalbevan.reminder

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.fragment.MainActionDetailsFragment
import com.dalbevan.fragment.SetReminderFragment
import com.dalbevan.reminder.Reminders.alarmOf
import com.dalbevan.reminder.Reminders.alarms
import com.dalbevan.reminder.Reminders.app
import com.dalbevan.reminder.Reminders.at
import com.dalbevan.reminder.Reminders.comesWithin
import com.dalbevan.reminder.Reminders.fallsOn
import com.dalbevan.reminder.Reminders.home
import com.dalbevan.reminder.Reminders.make
import com.dalbevan.reminder.Reminders.onServer
import com.dalbevan.reminder.Reminders.reminderScreen
import com.dalbevan.reminder.Reminders.shown
import com.dalbevan.reminder.Reminders.tapRow
import com.dalbevan.reminder.Reminders.view
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The branches a reminder's alarm rests on: weekly on each named day, monthly on a date, Divine timing, notifications off. */
@RunWith(RobolectricTestRunner::class)
class ReminderSchedulingTest {

    /**
     * Set from a new user before each test so that onServer starts empty.
     */
    private lateinit var token: String

    @Before
    fun host() {
        Host.start()
        token = Accounts.storedSession().getString("token")
    }

    @Test
    fun weeklyOnAChosenDayRepeatsEveryWeek() {
        val home = home()
        reminderScreen(home)
        Screen.text(home, "Weekly").performClick()
        tapRow(home, "WEDNESDAY")
        // The time prompt opens the weekly picker; Done applies the picked time before Save sends
        // it.
        Screen.text(home, "Time: tap to choose").performClick()
        view<TimePicker>(home, R.id.simpleTimePicker_week).apply { hour = 9; minute = 30 }
        Screen.text(home, "Done").performClick()
        Screen.text(home, "Save").performClick()

        Host.waitUntil { shown(home) is MainActionDetailsFragment }
        val reminder = onServer(token).getJSONObject(0)
        assertEquals(listOf("weekly", "wednesday"), listOf(reminder.getString("frequency"), reminder.getString("dayOfWeek")))
        assertTrue(reminder.getString("time").endsWith("T09:30:00.000Z"))
        val alarm = alarmOf(reminder)
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval)
        // Wednesday 09:30, repeating every seven days.
        assertEquals(listOf(Calendar.WEDNESDAY, 9, 30), fallsOn(alarm, Calendar.DAY_OF_WEEK))
        assertTrue(comesWithin(alarm, 7))
    }

    @Test
    fun monthlyOnAChosenDateRepeatsEveryMonth() {
        val home = home()
        reminderScreen(home)
        Screen.text(home, "Monthly").performClick()
        // RecyclerView only binds rows near the visible area, so the list is scrolled until "Day
        // 12" exists for tapRow to find.
        view<RecyclerView>(home, R.id.rv_daylist).scrollToPosition(11)
        tapRow(home, "Day 12")
        Screen.text(home, "Time: tap to choose").performClick()
        view<TimePicker>(home, R.id.simpleTimePicker_month).apply { hour = 21; minute = 45 }
        Screen.text(home, "Done").performClick()
        Screen.text(home, "Save").performClick()

        Host.waitUntil { shown(home) is MainActionDetailsFragment }
        val reminder = onServer(token).getJSONObject(0)
        // dayOfMonth comes back as a string, "12", not a number.
        assertEquals(listOf("monthly", "12"), listOf(reminder.getString("frequency"), reminder.getString("dayOfMonth")))
        assertTrue(reminder.getString("time").endsWith("T21:45:00.000Z"))
        val alarm = alarmOf(reminder)
        assertEquals(listOf(12, 21, 45), fallsOn(alarm, Calendar.DAY_OF_MONTH))
        assertTrue(comesWithin(alarm, 31))

        // each alarm, as it fires, sets the next on the 12th of the following month, a year round (February too)
        var fired = alarm
        // Twelve firings walk through every month once, so month-end and February cases are
        // crossed.
        repeat(12) {
            shadowOf(app.getSystemService(AlarmManager::class.java)).fireAlarm(fired)
            // Waits until the receiver has set a later alarm than the one just fired, so alarmOf
            // then finds the next one.
            Host.waitUntil { alarms().any { it.triggerAtTime > fired.triggerAtTime } }
            val next = alarmOf(reminder)
            assertEquals(listOf(12, 21, 45), fallsOn(next, Calendar.DAY_OF_MONTH))
            // The month advances by one and wraps; firing in December (11) must give January,
            // since (11 + 1) % 12 = 0.
            assertEquals((at(fired.triggerAtTime).get(Calendar.MONTH) + 1) % 12, at(next.triggerAtTime).get(Calendar.MONTH))
            fired = next
        }
    }

    @Test
    fun eachNamedDayOfTheWeekGetsItsOwnWeeklyAlarm() {
        val days = mapOf("sunday" to Calendar.SUNDAY, "monday" to Calendar.MONDAY, "tuesday" to Calendar.TUESDAY,
            "wednesday" to Calendar.WEDNESDAY, "thursday" to Calendar.THURSDAY, "friday" to Calendar.FRIDAY, "saturday" to Calendar.SATURDAY)
        // Seven weekly reminders at 07:05, one for each weekday name, made directly on the server.
        val made = days.keys.map { make(token, "weekly", "7:05:00", "dayOfWeek" to it) }
        // the stored reminders, as Home keeps them; a boot schedules each again
        Reminders.prefs.saveString("REMINDER", Accounts.call("GET", "reminders", token).toString())
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // One alarm per reminder, matched below through each reminder's numericId.
        Host.waitUntil { alarms().size == 7 }

        for (reminder in made) {
            val alarm = alarmOf(reminder)
            // The day name is the failure message, so a wrong weekday is reported by name.
            assertEquals(reminder.getString("dayOfWeek"), listOf(days[reminder.getString("dayOfWeek")], 7, 5), fallsOn(alarm, Calendar.DAY_OF_WEEK))
            assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval)
            assertTrue(comesWithin(alarm, 7))
        }
    }

    @Test
    fun divineTimingSetsADailyReminderAtARandomTimeOfDay() {
        val home = home()
        reminderScreen(home)
        // Divine Timing saves at once with no time picker; the time is chosen by the app.
        Screen.text(home, "Divine Timing").performClick()

        Host.waitUntil { shown(home) is MainActionDetailsFragment }
        val reminder = onServer(token).getJSONObject(0)
        assertEquals("daily", reminder.getString("frequency"))
        // Characters 11 to 15 hold HH:mm after the date and the T, so "…T14:07:00.000Z" gives hour
        // 14 and minute 7.
        val (hour, minute) = reminder.getString("time").substring(11, 16).split(":").map { it.toInt() }
        // Minutes since midnight must be between 480 and 1200, that is 08:00 through 20:00
        // inclusive.
        assertTrue(hour * 60 + minute in 8 * 60..20 * 60)
        val alarm = alarmOf(reminder)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals(listOf(hour, minute), fallsOn(alarm, Calendar.HOUR_OF_DAY).drop(1))
    }

    @Test
    fun withNotificationsTurnedOffTheAppAsksForThemInstead() {
        val home = home()
        reminderScreen(home)
        // Notifications are turned off only after the reminder screen is open, so the check is met
        // at Save.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        Screen.text(home, "Save").performClick()
        val onSave = ShadowDialog.getLatestDialog()
        assertTrue(onSave.findViewById<TextView>(android.R.id.message).text.contains("please allow push notifications"))
        // The refusal keeps the user on the reminder screen.
        assertTrue(shown(home) is SetReminderFragment)
        Screen.text(home, "Back").performClick()
        Host.waitUntil { shown(home) is MainActionDetailsFragment }
        view<TextView>(home, R.id.tv_reminder).performClick()
        // Tapping the reminder button again must raise a new prompt rather than open the reminder
        // screen; runFor gives it time to appear.
        Host.runFor(1000)

        assertNotSame(onSave, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing && shown(home) is MainActionDetailsFragment)
        // Neither attempt saved a reminder on the server or set an alarm.
        assertEquals(0, onServer(token).length())
        assertEquals(0, alarms().size)
    }
}
