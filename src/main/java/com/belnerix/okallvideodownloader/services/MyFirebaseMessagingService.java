/*
 * Called by Firebase for each received message; it builds a notification from the message's title
 * and body with the default notification sound and a tap action that reopens SplashScreen.
 */
package com.belnerix.okallvideodownloader.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.WindowManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.ads.NotificationHelper;

import com.belnerix.okallvideodownloader.activities.SplashScreen;

/**
 * Firebase Cloud Messaging: a push message that reaches the app is shown as a notification on the
 * app's channel (NotificationHelper); tapping it opens the app.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static WindowManager.LayoutParams layoutParams;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Messages without a notification payload produce nothing.
        if (notification == null) {
            return;
        }
        NotificationHelper helper = new NotificationHelper(this);
        Intent intent = new Intent(this, SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required on Android 12 and later; the fixed request code 0 makes every
        // notification share one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // The time in ms cast to int becomes the id, so each message gets its own notification
        // rather than replacing the last one.
        helper.getNotificationManager().notify((int) System.currentTimeMillis(),
                helper.buildNotification(notification.getTitle(), notification.getBody(), pendingIntent,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).build());
    }
}
