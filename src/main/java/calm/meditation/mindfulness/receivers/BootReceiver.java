package calm.meditation.mindfulness.receivers;

import android.content.Context;
import android.content.Intent;

import app.data.sync.NotificationsRepository;
import app.notification.BaseBootReceiver;

import kotlin.jvm.internal.Intrinsics;

/**
 * BOOT_COMPLETED receiver. The injected NotificationsRepository creates the channels and schedules
 * the daily reminder when it is built, which brings the alarm back after a reboot.
 */
public final class BootReceiver extends BaseBootReceiver {

    public NotificationsRepository notificationsRepository;

    /**
     * Throws if notificationsRepository was never assigned.
     */
    public final NotificationsRepository getNotificationsRepository() {
        NotificationsRepository repository = this.notificationsRepository;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationsRepository");
        return null;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);
        getNotificationsRepository();
    }
}
