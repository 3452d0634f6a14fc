/*
 * Builds the messaging service under Robolectric, hands it a bundle shaped like a notification
 * push, then reads back what the notification manager holds. The checks cover the channel (keyed
 * by the package name, high importance), that exactly one notification was posted on it, its title
 * and text, and the screen its tap intent opens.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.belnerix.okallvideodownloader.activities.SplashScreen;
import com.belnerix.okallvideodownloader.services.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message becomes a notification on the app's channel. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void pushMessagePostsANotificationOnTheChannel() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        // Keys with the gcm.notification. prefix are where RemoteMessage's notification part takes
        // its title and body from.
        push.putString("gcm.notification.title", "New videos");
        push.putString("gcm.notification.body", "Save today's reels");
        // The call is made directly on the service instance, so it runs on this thread and its
        // result is in place for the checks below.
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(service.getPackageName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        // Robolectric's shadow keeps each posted notification, so a count of one also catches a
        // second post.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(service.getPackageName(), notification.getChannelId());
        assertEquals("New videos", shadowOf(notification).getContentTitle());
        assertEquals("Save today's reels", shadowOf(notification).getContentText());
        // getSavedIntent gives the intent the PendingIntent was built from, so its component names
        // the screen a tap would open.
        assertEquals(SplashScreen.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
