/*
 * Sets up the app's notification channel and builds notifications for it. On API 26 and up the
 * constructor creates a high-importance channel keyed by the package name, with a custom sound
 * from the app's raw resources, but only if no channel with that id exists yet; buildNotification
 * uses the same id, so the channel must exist before its notifications post. The
 * NotificationManager is fetched lazily and cached for both.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Build;

import com.belnerix.okallvideodownloader.R;

import app.AppState;

public final class NotificationHelper extends ContextWrapper {
   public final Context context;
   public NotificationManager notificationManager;

   public final Notification.Builder buildNotification(String title, String text, PendingIntent pendingIntent, Uri uri) {
      // setDefaults(1) is DEFAULT_SOUND; auto-cancel removes the notification when tapped.
      // Below API 26 there are no channels, so the builder takes no channel id there.
      Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this.getApplicationContext(), this.context.getPackageName()) : new Notification.Builder(this.getApplicationContext());
      // On API 26 and up the channel's sound governs, so the uri set here matters mainly on older
      // versions.
      return builder.setContentIntent(pendingIntent).setContentTitle(title).setContentText(text).setSmallIcon(com.belnerix.okallvideodownloader.R.drawable.ic_download_yellow).setSound(uri).setDefaults(1).setAutoCancel(true);
   }

   public final NotificationManager getNotificationManager() {
      if (this.notificationManager == null) {
         // "notification" is Context.NOTIFICATION_SERVICE; the cast expects the system to return
         // its NotificationManager.
         Object service = this.getSystemService("notification");

         NotificationManager manager = (NotificationManager)service;

         this.notificationManager = manager;
      }

      return this.notificationManager;
   }

   public NotificationHelper(Context base) {
      super(base);
      this.context = base;
      Context packageContext;
      if (Build.VERSION.SDK_INT >= 26) {
         NotificationManager manager = this.getNotificationManager();
         packageContext = this.context;
         String packageName = packageContext.getPackageName();
         // Channel settings are fixed once created, so an existing channel is left as it is and
         // this block, including setting AppState.appName, runs only when the channel is first
         // made.
         if (manager.getNotificationChannel(packageName) == null) {
            String appName = this.context.getResources().getString(R.string.app_name);

            AppState.appName = appName;
            packageContext = this.context;
            // Importance 4 is IMPORTANCE_HIGH.
            NotificationChannel channel = new NotificationChannel(packageContext.getPackageName(), this.context.getResources().getString(R.string.app_name), 4);

            channel.setDescription(this.context.getResources().getString(com.belnerix.okallvideodownloader.R.string.aio_auto));
            channel.enableLights(false);
            channel.enableVibration(true);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("android.resource://");
            Context context = this.context;
            stringBuilder.append(context.getPackageName());
            stringBuilder.append("/raw/");
            stringBuilder.append("notification");
            Uri uri = Uri.parse(stringBuilder.toString());

            channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            // 0 is VISIBILITY_PRIVATE.
            channel.setLockscreenVisibility(0);
            manager = this.getNotificationManager();

            manager.createNotificationChannel(channel);
         }
      }

   }
}
