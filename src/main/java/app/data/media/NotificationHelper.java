package app.data.media;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import calm.meditation.mindfulness.base.service.MusicForegroundService;

import com.google.android.exoplayer2.ui.i_2;

import li.e0_2;
import li.w_2;

import zh.k_2;

/**
 * Ties the foreground service to one notification: posting that notification starts the service
 * and cancelling it stops the service.
 */
public final class NotificationHelper implements i_2.g_2 {

    public final Context context;

    /**
     * Immutable id and notification pair stored in notificationState.
     */
    public static final class PostedNotification {
        public final int notificationId;
        public final Notification notification;

        public PostedNotification(int notificationId, Notification notification) {
            k_2.e(notification, "notification");
            this.notificationId = notificationId;
            this.notification = notification;
        }

        public final int getNotificationId() {
            return notificationId;
        }

        public final Notification getNotification() {
            return notification;
        }
    }

    public final w_2<PostedNotification> notificationState;

    public NotificationHelper(Context context) {
        k_2.e(context, "context");
        this.context = context;
        // Starts empty, meaning no notification owns the service yet.
        this.notificationState = e0_2.a(null);
    }

    @Override
    public void a(int id, Notification notification, boolean foreground) {
        k_2.e(notification, "notification");
        sj.a_2.a.c("onNotificationPosted id " + id + " title " + notification.number);

        // Ownership is recorded only for a foreground post while the service is not running; later
        // posts leave the stored id unchanged.
        if (foreground && !MusicForegroundService.Companion.getRunning().get()) {
            notificationState.setValue(new PostedNotification(id, notification));
            startForegroundIfNeeded();
        }

        com.google.android.exoplayer2.ui.k_2.b(this, id, notification, foreground);
    }

    @Override
    public void b(int id, boolean foreground) {
        com.google.android.exoplayer2.ui.k_2.a(this, id, foreground);

        PostedNotification value = notificationState.getValue();
        // Stops the service only for the recorded id. With stored id 1, cancelling id 2 is logged
        // and ignored, and so is any cancel while the state is empty.
        final Boolean shouldReleaseService = (value != null)
                && (value.getNotificationId() == id);

        if (shouldReleaseService) {
            sj.a_2.a.c(k_2.m("onNotificationCancelled id ", id));
            // The state is cleared before stopping, so a later foreground post can claim ownership
            // again.
            notificationState.setValue(null);
            stopForegroundService();
        } else {
            sj.a_2.a.c(k_2.m("onNotificationCancelled ignored ", id));
        }
    }

    public final w_2<PostedNotification> getNotificationState() {
        return notificationState;
    }

    public final void startForegroundIfNeeded() {
        if (!MusicForegroundService.Companion.getRunning().get()) {
            Intent intent = new Intent(context, MusicForegroundService.class);
            // startForegroundService exists only from API 26, and is used there only when
            // FOREGROUND_SERVICE is reported granted. Otherwise startService is used.
            if (Build.VERSION.SDK_INT >= 26) {
                if (g0.a_2.a(context,
                        "android.permission.FOREGROUND_SERVICE")
                        == PackageManager.PERMISSION_GRANTED) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            } else {
                context.startService(intent);
            }
        }
    }

    /**
     * Sends the stop even if the running flag is clear; stopService on a stopped service has no
     * effect.
     */
    public final void stopForegroundService() {
        Intent intent = new Intent(context, MusicForegroundService.class);
        context.stopService(intent);
    }
}
