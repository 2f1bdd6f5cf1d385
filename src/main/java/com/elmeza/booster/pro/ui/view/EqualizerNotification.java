/*
 * Posts and removes the app's status-bar notification, which reports the volume boost and the
 * equalizer state. showVolume builds the text from string resources and the "eq_enable" preference
 * (default true). postNotification then creates the channel where needed, builds a silent
 * notification that opens MainActivity on tap, posts it and returns it. Every post uses id 23555,
 * and cancelNotification uses the same id, so each call replaces the shown notification and cancel
 * removes it.
 */
package com.elmeza.booster.pro.ui.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.elmeza.boost.sound.effect.equalizer.R;
import com.elmeza.booster.pro.ui.activity.MainActivity;

public final class EqualizerNotification {

    public static Notification showVolume(Context context, int volumeValue) {
        String content;
        Resources resources = context.getResources();
        String title = resources.getString(R.string.app_name);
        boolean enableEq = Prefs.getBoolean(context, "eq_enable", true);
        // With volume 0 and the equalizer off, content stays null and the notification shows only
        // the title.
        if (volumeValue == 0) {
            if (enableEq) {
                content = resources.getString(R.string.equalizer) +
                        resources.getString(R.string.enabled) +
                        ".";
            } else {
                content = null;
            }
        } else if (enableEq)
            content = StringUtil.concat(
                    new String[]{
                            resources.getString(R.string.increase_volume),
                            " ",
                            String.valueOf(volumeValue),
                            "%.",
                            "(",
                            resources.getString(R.string.equalizer),
                            resources.getString(R.string.enabled),
                            ")"
                    }
            );
        else {
            content = StringUtil.concat(
                    new String[]{
                            resources.getString(R.string.increase_volume),
                            " ",
                            String.valueOf(volumeValue),
                            "%."
                    }
            );
        }
        return postNotification(context, title, content);

    }

    private static Notification postNotification(Context context, String title, String content) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;

        // Channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel again with the existing id "static" does not change that
            // channel's importance, so IMPORTANCE_MIN only takes effect when the channel is first
            // created.
            notificationManager.createNotificationChannel(new NotificationChannel("static", "Primary Channel", NotificationManager.IMPORTANCE_MIN));
            builder = new NotificationCompat.Builder(context, "static");
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        // Together with setSound(null), setLights(0, 0, 0) and setDefaults(0), the one-element
        // zero pattern keeps the notification from vibrating, sounding or flashing.
        builder.setVibrate(null);
        builder.setVibrate(new long[]{0L});
        builder.setSound(null);
        builder.setLights(0, 0, 0);

        builder.setSmallIcon(R.drawable.ic_statusbar);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_big_notification);
        builder.setLargeIcon(largeIcon);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setAutoCancel(false);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(0);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context
                , 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // Plain assignment replaces whatever flags build() set rather than adding to them.
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
        // This id must match the one in cancelNotification.
        notificationManager.notify(23555, notification);
        return notification;
    }

    public static void cancelNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(23555);
    }
}
