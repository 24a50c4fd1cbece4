/*
 * Runs the reminder flows on HomeActivity through the Reminders helpers: setting a reminder from
 * the banner's affirmation, listing reminders in settings, editing, deleting, and a reminder
 * firing after a boot. Each test checks two sides, the reminders the server holds for the test's
 * token and the alarms held by Robolectric's AlarmManager shadow. An alarm is matched to its
 * reminder by the reminder's numericId, which is used as the request code of the alarm's
 * PendingIntent. Reminders created with make exist only on the server. Tests that need their
 * alarms broadcast ACTION_BOOT_COMPLETED after Home has loaded the stored reminders.
 */
package com.dalbevan.reminder

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TimePicker
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.alarm.AlarmReceiver
import com.dalbevan.fragment.MainActionDetailsFragment
import com.dalbevan.fragment.SetReminderFragment
import com.dalbevan.reminder.Reminders.alarmOf
import com.dalbevan.reminder.Reminders.alarms
import com.dalbevan.reminder.Reminders.app
import com.dalbevan.reminder.Reminders.comesWithin
import com.dalbevan.reminder.Reminders.fallsOn
import com.dalbevan.reminder.Reminders.home
import com.dalbevan.reminder.Reminders.make
import com.dalbevan.reminder.Reminders.onServer
import com.dalbevan.reminder.Reminders.shown
import com.dalbevan.reminder.Reminders.tapRow
import com.dalbevan.reminder.Reminders.view
import com.dalbevan.settings.SettingsFragment
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** J25-J29: set, list, edit and delete a reminder, and a reminder firing. */
@RunWith(RobolectricTestRunner::class)
class ReminderJobsTest {

    /**
     * Set before every test from a newly signed-up user, so the server starts with no reminders
     * for it and getJSONObject(0) is the one the test made.
     */
    private lateinit var token: String

    @Before
    fun host() {
        Host.start()
        token = Accounts.storedSession().getString("token")
    }

    @Test
    fun setADailyReminderOnTheBannersAffirmation() {
        val home = home()
        Reminders.reminderScreen(home)
        // a minute ago: already gone today, so the first alarm is tomorrow's
        val earlier = Calendar.getInstance().apply { add(Calendar.MINUTE, -1) }
        view<TimePicker>(home, R.id.simpleTimePicker).apply {
            hour = earlier.get(Calendar.HOUR_OF_DAY); minute = earlier.get(Calendar.MINUTE)
        }
        Screen.text(home, "Save").performClick()

        Host.waitUntil { shown(home) is MainActionDetailsFragment }
        val reminder = onServer(token).getJSONObject(0)
        assertEquals("daily", reminder.getString("frequency"))
        // %<tM reuses the same Calendar argument as %tH. The picked local hour and minute must
        // appear just before the Z; for example, 09:29 gives an ending of "T09:29:00.000Z".
        assertTrue(reminder.getString("time").endsWith("T%tH:%<tM:00.000Z".format(earlier)))
        assertEquals(Reminders.bannerName(), reminder.getJSONObject("affirmation").getString("name"))
        val alarm = alarmOf(reminder)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // One minute past means today's time is gone, so the first trigger is about 23 h 59 min
        // ahead, inside one day.
        assertTrue(comesWithin(alarm, 1))
        // fallsOn returns [field, hour, minute]; with HOUR_OF_DAY the first entry repeats the
        // hour, so drop(1) leaves [hour, minute].
        assertEquals(listOf(earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE)), fallsOn(alarm, Calendar.HOUR_OF_DAY).drop(1))
    }

    @Test
    @Config(qualifiers = "h1000dp") // a screen tall enough for the three rows
    fun settingsListsEachReminderWithWhenItRepeats() {
        // Each made reminder is paired with the repeat text its settings row should show. Hours
        // are zero-padded and the weekday is upper case, so "7:05:00" daily is shown as "Every
        // Day, 07:05:00".
        val made = listOf(make(token, "daily", "7:05:00") to "Every Day, 07:05:00",
            make(token, "weekly", "9:30:00", "dayOfWeek" to "monday") to "MONDAY, 09:30:00",
            make(token, "monthly", "21:45:00", "dayOfMonth" to "15") to "Day 15, 21:45:00")
        val home = home()
        home.findViewById<View>(R.id.settingsIconContainer).performClick()

        Host.waitUntil { Screen.describe(home).contains("REMINDERS") }
        for ((reminder, repeats) in made) {
            // The expected row text is the affirmation's name and, on the next line of the screen
            // description, the repeat text.
            val row = reminder.getJSONObject("affirmation").getString("name") + "\n" + repeats
            assertTrue(Screen.describe(home), Screen.describe(home).contains(row))
        }
        // Opening the list must not add or remove anything on the server.
        assertEquals(3, onServer(token).length())
    }

    @Test
    fun editAReminderPutsItAndSetsItsAlarmAgain() {
        val made = make(token, "weekly", "9:30:00", "dayOfWeek" to "monday")
        val home = home()
        home.findViewById<View>(R.id.settingsIconContainer).performClick()
        // The row opens a dialog, and its tv_image_picker button is what leads to the edit screen,
        // as the wait below checks.
        tapRow(home, "MONDAY, 09:30:00")
        Reminders.tapInDialog(R.id.tv_image_picker)
        Host.waitUntil { shown(home) is SetReminderFragment && Screen.describe(home).contains("MONDAY") }

        // "09 : 30" is how the weekly screen shows the stored time, and tapping it opens the week
        // time picker.
        Screen.text(home, "09 : 30").performClick()
        view<TimePicker>(home, R.id.simpleTimePicker_week).apply { hour = 10; minute = 15 }
        Screen.text(home, "Done").performClick()
        Screen.text(home, "Save").performClick()

        Host.waitUntil { shown(home) is SettingsFragment }
        val reminder = onServer(token).getJSONObject(0)
        // Same _id, so the edit updated the existing reminder rather than posting a second one.
        assertEquals(made.getString("_id"), reminder.getString("_id"))
        assertEquals(listOf("weekly", "monday"), listOf(reminder.getString("frequency"), reminder.getString("dayOfWeek")))
        assertTrue(reminder.getString("time").endsWith("T10:15:00.000Z"))
        val alarm = alarmOf(reminder)
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval)
        // Weekly keeps Monday and moves the trigger to 10:15, the next one within seven days.
        assertEquals(listOf(Calendar.MONDAY, 10, 15), fallsOn(alarm, Calendar.DAY_OF_WEEK))
        assertTrue(comesWithin(alarm, 7))
    }

    @Test
    fun deleteAReminderCancelsItsAlarm() {
        val kept = make(token, "daily", "7:05:00")
        make(token, "monthly", "21:45:00", "dayOfMonth" to "15")
        val home = home()
        // their alarms, as the app schedules its stored reminders
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Both reminders' alarms must exist before the delete, or the single alarm left afterwards
        // would prove nothing.
        Host.waitUntil { alarms().size == 2 }
        home.findViewById<View>(R.id.settingsIconContainer).performClick()
        tapRow(home, "Day 15, 21:45:00")
        // In this dialog tv_gallery is the button that deletes the reminder.
        Reminders.tapInDialog(R.id.tv_gallery)

        Host.waitUntil { !Screen.describe(home).contains("Day 15, 21:45:00") }
        assertEquals(kept.getString("_id"), onServer(token).getJSONObject(0).getString("_id"))
        assertEquals(1, onServer(token).length())
        // Only the kept reminder's request code remains, so the deleted reminder's alarm was
        // cancelled, not just its row removed.
        assertEquals(listOf(kept.getInt("numericId")), alarms().map { shadowOf(it.operation).requestCode })
        assertTrue(Screen.describe(home).contains("Every Day, 07:05:00"))
        // the kept reminder still fires, and a boot still reaches the receiver
        val receiver = ComponentName(app, AlarmReceiver::class.java)
        // The state reads ENABLED only if the component was enabled explicitly; a receiver never
        // touched would report DEFAULT.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(receiver))
    }

    @Test
    fun afterABootTheRemindersComeBackAndOneFiresAsANotificationThatOpensHome() {
        val daily = make(token, "daily", "7:05:00")
        val monthly = make(token, "monthly", "21:45:00", "dayOfMonth" to "15")
        // home() waits until REMINDER is stored, which the boot broadcast below needs in order to
        // schedule these reminders.
        home()

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        Host.waitUntil { alarms().size == 2 }
        assertEquals(AlarmManager.INTERVAL_DAY, alarmOf(daily).interval)
        val month = alarmOf(monthly)
        assertEquals(listOf(15, 21, 45), fallsOn(month, Calendar.DAY_OF_MONTH))
        // The monthly alarm falls on day 15 at 21:45 and comes within 31 days, however far into
        // the month today is.
        assertTrue(comesWithin(month, 31))

        // Firing sends the alarm's PendingIntent, which reaches the app's receiver and leads to
        // the notification waited for below.
        shadowOf(app.getSystemService(AlarmManager::class.java)).fireAlarm(alarmOf(daily))
        Host.waitUntil { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        // single() also asserts that exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(daily.getJSONObject("affirmation").getString("name"), notification.extras.getString(Notification.EXTRA_TEXT))
        notification.contentIntent.send()
        // Sending the content intent starts an activity recorded on the application's shadow, not
        // on any activity.
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
