/*
 * Keeps a started service in the foreground with a notification and removes it on request. Each
 * start without the stop action reposts the notification under id 1001 and returns START_STICKY,
 * so the system recreates the service after killing it. An intent carrying stopAction cancels that
 * same notification, leaves the foreground and stops the service.
 */
package com.dl.zuimei.desk.icon.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dl.zuimei.desk.R;

import app.widget.StringHelper;
import app.widget.CrashReporter;
import app.widget.Logger3;
import app.widget.NotificationConfig;
import app.widget.AppUtils;

public class ProcessProtectService extends Service {
    /**
     * Action compared in onStartCommand; an intent carrying it ends the service.
     */
    public static final String stopAction = StringHelper.decode("");

    public NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = getSystemService(NotificationManager.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, which is handled like a normal start.
        if (null != intent) {
            final String action = intent.getAction();

            if (stopAction.equals(action)) {
                try {
                    notificationManager.cancel(1001);
                    stopForeground(true);
                    stopSelf();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // NOT_STICKY so the system does not recreate a deliberately stopped service.
                return START_NOT_STICKY;
            }
        }

        try {
            // Leaving the foreground first means each start rebuilds the notification with the
            // current channel.
            stopForeground(true);
            showForegroundNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return START_STICKY;
    }

    /**
     * When the platform refuses the start, the exception goes to CrashReporter instead of the
     * caller.
     */
    public static void startService(Context context) {
        Intent intent = new Intent(context, ProcessProtectService.class);
        try {
            context.startService(intent);
            Logger3.info(StringHelper.decode(""));
        } catch (Exception e) {
            CrashReporter.report(e);
            Logger3.info(StringHelper.decode(""));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void showForegroundNotification() {
        Context context = getApplicationContext();
        String channelId = NotificationConfig.defaultChannelId;
        // A saved non-empty channel id overrides the default.
        String savedChannelId = AppUtils.getString(NotificationConfig.channelIdKey, "");
        if (!TextUtils.isEmpty(savedChannelId)) {
            channelId = savedChannelId;
        }

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (null == notificationManager) {
                notificationManager = getSystemService(NotificationManager.class);
            }

            // Creating a channel whose id already exists adds no second channel, so this can run
            // on every start.
            NotificationChannel channel = new NotificationChannel(channelId, StringHelper
                    .decode(""),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(false);
            channel.enableLights(false);

            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this, channelId);
        } else {
            // Before Android O there are no channels and the id argument is ignored.
            builder = new NotificationCompat.Builder(this, getPackageName());
        }
        builder
                .setSmallIcon(R.mipmap.app_icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(false);

        builder
                .setContentTitle(context.getString(R.string.fore_notification_title))
                .setContentText(context.getString(R.string.fore_notification_desc));

        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (null != launchIntent) {
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        // FLAG_IMMUTABLE is required on Android 12 and later; FLAG_UPDATE_CURRENT refreshes an
        // earlier intent with request code 0.
        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Notification notification = builder.build();
        // Assignment replaces the builder's flags with FLAG_NO_CLEAR alone, so clearing all
        // notifications leaves this one.
        notification.flags = Notification.FLAG_NO_CLEAR;

        notificationManager.notify(1001, notification);
        // Uses the same id 1001 as the cancel in onStartCommand, so the stop path removes this
        // notification.
        startForeground(1001, notification);
    }
}
