/*
 * Turns the daily alarm broadcast into a single notification titled with the app name and the
 * reminder text. Tapping the notification opens SplashActivity and removes the notification.
 */
package com.zenlavo.fish.wallpaper.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenlavo.fish.wallpaper.R;
import com.zenlavo.fish.wallpaper.app.SplashActivity;

/**
 * Fired by the daily alarm; posts a notification that opens the app.
 */
public class ReminderReceiver extends BroadcastReceiver {

    /**
     * A fixed id, so each later alarm replaces the notification already posted instead of adding
     * another one.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The mutability flag is required when creating a PendingIntent on newer Android versions.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, SplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // From Android O a notification must name a channel, and CHANNEL_ID is the channel
        // NotificationHelper.register creates, so register has to have run for the notification to
        // appear on those versions.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, NotificationHelper.CHANNEL_ID)
                : new Notification.Builder(context);
        Notification notification = builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(NOTIFICATION_ID, notification);
    }
}
