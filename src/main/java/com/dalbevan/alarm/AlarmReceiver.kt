/*
 * Turns broadcasts into reminder notifications and sets stored reminders again after the device
 * boots. On a boot broadcast, handleBootCompleted reads the JSON saved under "REMINDER" and passes
 * each entry, by its frequency, to NotificationScheduler. Any other broadcast shows a notification
 * from its title and description extras and, when the extras carry a monthly date, schedules the
 * next month's alarm. Malformed extras, JSON and timestamps are reported to ErrorReporter as
 * non-fatal errors rather than thrown out of the receiver. The two format helpers take the hour
 * and minute out of each stored timestamp.
 */
package com.dalbevan.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dalbevan.activity.HomeActivity
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.utils.SharedPreferencesWrapper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class AlarmReceiver : BroadcastReceiver() {

    private val tag = "AlarmReceiver"

    /**
     * Collects every non-fatal error this receiver reports: missing extras, bad JSON and
     * timestamps that fail to parse.
     */
    private val errorReporter = ErrorReporter()

    override fun onReceive(context: Context, intent: Intent) {
        // A boot intent carries no title or description: it only sets the stored reminders again.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.action, ignoreCase = true)) {
            handleBootCompleted(context)
            return
        }

        val title = intent.getStringExtra("title")
        val description = intent.getStringExtra("description")
        Log.d(tag, "onReceive, action: ${intent.action}, title: $title, description: $description")

        // Both extras must be present. If either is null, no notification is shown and only an
        // IllegalStateException naming the action and both values is reported.
        if (title != null && description != null) {
            NotificationScheduler.showNotification(context, HomeActivity::class.java, title, description)
            // A monthly alarm fires once; from a second past it, the next is set for the same date a month on.
            intent.getStringExtra("dayOfMonth")?.let {
                // Missing "hour" or "min" extras default to 0, so such an alarm is set again for
                // 00:00.
                NotificationScheduler.setRemindermonthly(context, AlarmReceiver::class.java, intent.getIntExtra("hour", 0),
                    intent.getIntExtra("min", 0), description, intent.getStringExtra("reminderId"), it, intent.getLongExtra("time", 0) + 1000)
            }
        } else {
            errorReporter.reportNonFatal(
                IllegalStateException(
                    "AlarmReceiver onReceive, action: ${intent.action}, " + "title: $title, description: $description"
                )
            )
        }
    }

    private fun handleBootCompleted(context: Context) {
        println("onReceive: BOOT_COMPLETED================>")
        val prefHelper = SharedPreferencesWrapper(context)
        // A missing or blank value means nothing is stored, so nothing is rescheduled and nothing
        // is reported.
        if (!prefHelper.getString("REMINDER").isNullOrBlank()) {
            try {
                // A JSONException here, or anywhere in the loop, ends the whole pass. Reminders
                // already handed to the scheduler stay set, and the rest are skipped.
                val rootJson = JSONObject(prefHelper.getString("REMINDER"))
                val rootArr = rootJson.getJSONArray("jsonResponse")
                for (j in 0 until rootArr.length()) {
                    val jsonObject = rootArr.getJSONObject(j)
                    // If "time" is not in the full timestamp format, the raw string comes back
                    // unchanged (the parse error is reported), and that reminder is skipped.
                    val hour = getFormatHour(jsonObject.optString("time")).toIntOrNull() ?: continue
                    val minutes = getFormatMin(jsonObject.optString("time")).toIntOrNull() ?: continue
                    // Frequencies are matched exactly and case-sensitively. An entry with any
                    // other value schedules nothing, but its numericId is still printed.
                    if (jsonObject.optString("frequency") == "daily") {
                        // getJSONObject throws if "affirmation" is missing, which stops the loop
                        // for every later reminder. The name and numericId become "" when absent.
                        NotificationScheduler.setReminderDaily(
                            context,
                            AlarmReceiver::class.java,
                            hour,
                            minutes,
                            jsonObject.getJSONObject("affirmation").optString("name"),
                            jsonObject.optString("numericId")
                        )
                    }
                    if (jsonObject.optString("frequency") == "weekly") {
                        NotificationScheduler.setReminderWeekly(
                            context,
                            AlarmReceiver::class.java,
                            hour,
                            minutes,
                            jsonObject.getJSONObject("affirmation").optString("name"),
                            jsonObject.optString("numericId"),
                            jsonObject.optString("dayOfWeek")
                        )
                    }
                    if (jsonObject.optString("frequency") == "monthly") {
                        // Unlike the call in onReceive, this passes no time value; the scheduler
                        // gets only the stored dayOfMonth string.
                        NotificationScheduler.setRemindermonthly(
                            context,
                            AlarmReceiver::class.java,
                            hour,
                            minutes,
                            jsonObject.getJSONObject("affirmation").optString("name"),
                            jsonObject.optString("numericId"),
                            jsonObject.optString("dayOfMonth")
                        )
                    }
                    println("numericId=======>" + jsonObject.optString("numericId"))
                }

            } catch (e: JSONException) {
                errorReporter.reportNonFatal(e)
            }
        }
    }


    /**
     * Parses the stored timestamp and returns its two-digit hour. For example,
     * "2021-03-05T07:45:00.000Z" gives "07", which becomes 7. The 'Z' is a quoted literal, and
     * both formatters use the default time zone, so the digits come back as written and are not
     * shifted from UTC.
     */
    private fun getFormatHour(date: String): String {
        var resultDate = date
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            val hourFormat = SimpleDateFormat("HH", Locale.ROOT)

            val parsedDate: Date = sdf.parse(date)

            resultDate = hourFormat.format(parsedDate)
            println("Date Display: " + hourFormat.format(parsedDate))

        } catch (e: ParseException) {
            errorReporter.reportNonFatal(e)
        }

        return resultDate
    }

    /**
     * Works like getFormatHour but returns the minutes. "2021-03-05T07:45:00.000Z" gives "45". An
     * unparseable input is returned as it is, and the caller's toIntOrNull then drops it.
     */
    private fun getFormatMin(date: String): String {
        var resultMinDate = date
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            val minuteFormat = SimpleDateFormat("mm", Locale.ROOT)

            val parsedDate: Date = sdf.parse(date)

            resultMinDate = minuteFormat.format(parsedDate)
            println("Date Display: " + minuteFormat.format(parsedDate))

        } catch (e: ParseException) {
            errorReporter.reportNonFatal(e)
        }

        return resultMinDate
    }

}
