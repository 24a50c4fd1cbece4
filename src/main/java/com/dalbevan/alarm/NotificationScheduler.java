/*
 * Schedules, cancels and shows reminder notifications. The three set methods share one pattern.
 * Each computes the next trigger time at or after a base time, cancels any alarm under the same
 * reminder id and enables the receiver class. It then registers a broadcast PendingIntent with
 * AlarmManager, using the reminder id parsed as an int as the request code. Daily and weekly
 * reminders repeat through AlarmManager, while the monthly one fires once. showNotification posts
 * a notification whose tap opens HomeActivity.
 */
package com.dalbevan.alarm;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalbevan.R;
import com.dalbevan.activity.HomeActivity;

import java.util.Calendar;
import java.util.Random;

public class NotificationScheduler {
    public static final String TAG = "NotificationScheduler";

    /**
     * The trigger is today at hour:minutes:00 in the default time zone, or tomorrow if that has
     * passed; at 14:30, a call with 9, 0 gives tomorrow 09:00, and a call with 16, 0 gives today
     * 16:00. reminderId must be a decimal int string, or parseInt throws NumberFormatException; an
     * empty id cancels nothing and schedules nothing.
     */
    public static void setReminderDaily(Context context, Class<?> cls, int hour, int minutes, String message, String reminderId) {
        Calendar calendar = Calendar.getInstance();
        Calendar setcalendar = Calendar.getInstance();
        setcalendar.set(Calendar.HOUR_OF_DAY, hour);
        setcalendar.set(Calendar.MINUTE, minutes);
        setcalendar.set(Calendar.SECOND, 0);
        cancelReminder(context, cls, reminderId);
        // cancel already scheduled reminders

        if (setcalendar.before(calendar))
            setcalendar.add(Calendar.DATE, 1);


        // Enable a receiver

        ComponentName receiver = new ComponentName(context, cls);
        // The receiver class is enabled on every call so broadcasts reach it; DONT_KILL_APP keeps
        // the running process alive through the state change.
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent1 = new Intent(context, cls);
        intent1.putExtra("title", "Affirm It");
        intent1.putExtra("description", message);
        if (!reminderId.equals("")) {
            // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, so the
            // alarm delivers the new message.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(reminderId), intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The interval is one day; inexact repeating lets the system shift
            // delivery to batch alarms.
            am.setInexactRepeating(AlarmManager.RTC_WAKEUP, setcalendar.getTimeInMillis()  , AlarmManager.INTERVAL_DAY, pendingIntent); // perform every day same time

        }

    }

    public static void setReminderWeekly(Context context, Class<?> cls, int hour, int min, String message, String reminderId, String day) {
        int day_week = 0;
        // Maps lower-case English day names to Calendar.DAY_OF_WEEK values, Sunday 1 through
        // Saturday 7. Matching is exact and case-sensitive, and any other string leaves day_week
        // at 0.
        if (day.equals("sunday"))
            day_week = 1;
        else if (day.equals("monday"))
            day_week = 2;
        else if (day.equals("tuesday"))
            day_week = 3;
        else if (day.equals("wednesday"))
            day_week = 4;
        else if (day.equals("thursday"))
            day_week = 5;
        else if (day.equals("friday"))
            day_week = 6;
        else if (day.equals("saturday"))
            day_week = 7;


        Calendar calendar = Calendar.getInstance();
        Calendar setcalendar = Calendar.getInstance();
        // Setting DAY_OF_WEEK moves within the current week; a time already gone moves to next week.
        setcalendar.set(Calendar.DAY_OF_WEEK, day_week);
        setcalendar.set(Calendar.HOUR_OF_DAY, hour);
        setcalendar.set(Calendar.MINUTE, min);
        setcalendar.set(Calendar.SECOND, 0);
        // Example: called on a Friday at 18:00 for "friday" at 8:00, the date stays this Friday
        // but 08:00 has passed, so seven days are added and the first alarm is next Friday at
        // 08:00.
        if (setcalendar.before(calendar))
            setcalendar.add(Calendar.DATE, 7);
        // cancel already scheduled reminders
        cancelReminder(context, cls, reminderId);

        // Enable a receiver

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent1 = new Intent(context, cls);
        intent1.putExtra("title", "Affirm It");
        intent1.putExtra("description", message);
        if (!reminderId.equals("")) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(reminderId), intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The interval is seven days in milliseconds; as in the daily case it is inexact, so
            // the system may shift each delivery.
            am.setInexactRepeating(AlarmManager.RTC_WAKEUP, setcalendar.getTimeInMillis()  , AlarmManager.INTERVAL_DAY * 7, pendingIntent); // perform every week same day and time

        }

    }

    public static void setRemindermonthly(Context context, Class<?> cls, int hour, int min, String message, String reminderId, String date) {
        // Uses the current time as the earliest allowed trigger.
        setRemindermonthly(context, cls, hour, min, message, reminderId, date, System.currentTimeMillis());
    }

    /**
     * The alarm fires once, at the first such date after the given time; its intent carries what
     * the receiver needs to set the next month's alarm as it fires.
     */
    public static void setRemindermonthly(Context context, Class<?> cls, int hour, int min, String message, String reminderId, String date, long after) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(after);
        // The target is a clone of the base, so year and month come from after while day, hour and
        // minute are replaced. For example, after set to March 20 at 10:00 with date "15" and 9:00
        // gives March 15 at 09:00. That is before the base, so one month is added and the alarm is
        // April 15 at 09:00.
        Calendar setcalendar = (Calendar) calendar.clone();
        // date must be a decimal int string; a non-numeric one throws NumberFormatException before
        // any alarm is cancelled.
        setcalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date));
        setcalendar.set(Calendar.HOUR_OF_DAY, hour);
        setcalendar.set(Calendar.MINUTE, min);
        setcalendar.set(Calendar.SECOND, 0);
        if (setcalendar.before(calendar))
            setcalendar.add(Calendar.MONTH, 1);

        // cancel already scheduled reminders
        cancelReminder(context, cls, reminderId);

        // Enable a receiver

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent1 = new Intent(context, cls);
        intent1.putExtra("title", "Affirm It");
        intent1.putExtra("description", message);
        // reminderId and dayOfMonth are stored as strings, so a receiver must read them with
        // getStringExtra; hour and min are ints, and time is a long.
        intent1.putExtra("hour", hour).putExtra("min", min).putExtra("reminderId", reminderId).putExtra("dayOfMonth", date);
        intent1.putExtra("time", setcalendar.getTimeInMillis());
        if (!reminderId.equals("")) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(reminderId), intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.set(AlarmManager.RTC_WAKEUP, setcalendar.getTimeInMillis(), pendingIntent); // the next such date and time; the receiver sets the one after

        }

    }

    /**
     * Cancels the alarm only when the id is non-empty; the receiver stays enabled for the other
     * reminders and the boot.
     */
    public static void cancelReminder(Context context, Class<?> cls, String reminderId) {
        if (!reminderId.equals("")) {
            // No extras are needed here because PendingIntent matching ignores extras; the same
            // target class and request code find the alarm set above.
            Intent intent1 = new Intent(context, cls);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(reminderId), intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            // Cancelling the PendingIntent as well removes it from the system, so a later
            // getBroadcast with the same code builds a fresh one.
            pendingIntent.cancel();
        }
    }


    public static void showNotification(Context context, Class<?> cls, String title, String notifyMsg) {
        // Forwards title and notifyMsg to sendNotification with the given context.
        sendNotification(title,notifyMsg,"true",context);
    }


    private static void sendNotification(String title, String body, String type, Context mContext) {
        // The channel id comes from resources; the app name serves as both the channel's name and
        // its description.
        String NOTIFICATION_CHANNEL_ID = mContext.getString(R.string.default_notification_channel_id);
        String bigText = mContext.getResources().getString(R.string.app_name);
        String channelName = mContext.getResources().getString(R.string.app_name);

        // The channel's name and description; the channel registered further down carries them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new
                    NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription(bigText);
            notificationChannel.setShowBadge(false);
        }

        // One Random supplies both the PendingIntent request code and the notification id. Each
        // notification therefore gets its own content intent and does not replace an earlier one
        // on screen, unless a random value repeats.
        Random r = new Random();

        Intent notificationIntent = new Intent(mContext, HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity forward and closes the activities above it,
        // instead of stacking a second copy.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("title", title);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, r.nextInt(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);

        // The body shows both as the collapsed content text and as the single line of the expanded
        // InboxStyle; auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                .setLargeIcon(bm)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setContentTitle(title)

                .setStyle(new NotificationCompat.InboxStyle().addLine(body))
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setContentText(body);

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel androidChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT);
            androidChannel.setDescription(bigText);
            androidChannel.setShowBadge(false);
            // From Android O on, the channel must exist before notify or the notification is not
            // shown. Creating it again with the same id is allowed and only updates its name and
            // description.
            notificationManager.createNotificationChannel(androidChannel);
        }

        // Will display the notification in the notification bar
        notificationManager.notify(r.nextInt(), notificationBuilder.build());

    }

}
