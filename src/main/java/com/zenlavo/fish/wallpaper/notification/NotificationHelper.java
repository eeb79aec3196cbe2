package com.zenlavo.fish.wallpaper.notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenlavo.fish.wallpaper.R;

/**
 * Schedules the daily reminder that ReminderReceiver turns into a notification.
 */
public class NotificationHelper {

    static final String CHANNEL_ID = "reminder";

    /**
     * Creates the notification channel and sets a daily alarm, first due a day from now. The
     * PendingIntent has a fixed request code, so registering again replaces the alarm.
     */
    public static void register(Context context) {
        // Channels exist only from API 26; older builders take no channel id. Creating a channel
        // whose id already exists adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // FLAG_IMMUTABLE is required for PendingIntents from API 31.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, ReminderReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact and RTC: the system may shift delivery, and a sleeping device is not woken, so
        // the reminder can arrive at the next wake.
        alarmManager.setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
