/*
 * Listens to ExoPlayer's PlayerNotificationManager and ties a foreground music service's lifetime
 * to the player notification. When a foreground notification is posted while
 * MusicForegroundService's running flag is false, it records the id and notification in
 * notificationState and starts the service. When the notification with that recorded id is
 * cancelled, it clears the state and stops the service. notificationState starts as null and holds
 * at most the last recorded notification, which other code reads through getNotificationState.
 */
package app.data.media;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import calm.meditation.mindfulness.base.service.MusicForegroundService;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationHelper implements PlayerNotificationManager.NotificationListener {

    public final Context context;

    /**
     * Pairs a notification with the id it was posted under, so a later cancellation can be matched
     * against it.
     */
    public static final class PostedNotification {
        public final int notificationId;
        public final Notification notification;

        public PostedNotification(int notificationId, Notification notification) {
            Intrinsics.checkNotNullParameter(notification, "notification");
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

    /**
     * Null when no foreground notification is tracked; set only in onNotificationPosted and
     * cleared in onNotificationCancelled.
     */
    public final MutableStateFlow<PostedNotification> notificationState;

    public NotificationHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.notificationState = StateFlowKt.MutableStateFlow(null);
    }

    @Override
    public void onNotificationPosted(int id, Notification notification, boolean foreground) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        timber.log.Timber.d("onNotificationPosted id " + id + " title " + notification.number);

        // Only foreground notifications posted while the service is not yet running are recorded;
        // if the service is already running, the stored value is left as it was.
        if (foreground && !MusicForegroundService.Companion.getServiceRunning().get()) {
            notificationState.setValue(new PostedNotification(id, notification));
            startForegroundIfNeeded();
        }

        PlayerNotificationManager.NotificationListener.super.onNotificationPosted(id, notification, foreground);
    }

    @Override
    public void onNotificationCancelled(int id, boolean foreground) {
        PlayerNotificationManager.NotificationListener.super.onNotificationCancelled(id, foreground);

        // Cancellations for any other id, or when nothing is recorded, leave the service alone;
        // e.g. with id 5 recorded, a cancel for id 7 is ignored.
        PostedNotification value = notificationState.getValue();
        final Boolean shouldReleaseService = (value != null)
                && (value.getNotificationId() == id);

        if (shouldReleaseService) {
            timber.log.Timber.d(Intrinsics.stringPlus("onNotificationCancelled id ", id));
            notificationState.setValue(null);
            stopForegroundService();
        } else {
            timber.log.Timber.d(Intrinsics.stringPlus("onNotificationCancelled ignored ", id));
        }
    }

    public final MutableStateFlow<PostedNotification> getNotificationState() {
        return notificationState;
    }

    public final void startForegroundIfNeeded() {
        if (!MusicForegroundService.Companion.getServiceRunning().get()) {
            Intent intent = new Intent(context, MusicForegroundService.class);
            // startForegroundService exists from API 26; below that, or when FOREGROUND_SERVICE is
            // not granted, plain startService is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context,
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

    public final void stopForegroundService() {
        Intent intent = new Intent(context, MusicForegroundService.class);
        context.stopService(intent);
    }
}
