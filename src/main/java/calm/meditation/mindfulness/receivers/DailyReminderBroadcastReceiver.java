/*
 * Receives the daily reminder broadcast, lets the superclass handle it, then has the notifier show
 * a reminder.
 */
package calm.meditation.mindfulness.receivers;

import android.content.Context;
import android.content.Intent;

import app.notification.BaseDailyReminderReceiver;

import app.data.sync.ReminderNotifier;

import kotlin.jvm.internal.Intrinsics;

public final class DailyReminderBroadcastReceiver extends BaseDailyReminderReceiver {

    /**
     * Must be assigned before onReceive runs, because this class never sets it.
     */
    public ReminderNotifier reminderNotification;

    public final ReminderNotifier getReminderNotification() {
        ReminderNotifier notifier = this.reminderNotification;
        if (notifier != null) {
            return notifier;
        }
        // This Kotlin runtime helper throws, so an unassigned notifier fails here with the
        // property name instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("reminderNotification");
        return null;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The superclass handling runs first, so the reminder is shown only after it returns.
        super.onReceive(context, intent);
        getReminderNotification().showReminder();
    }

}
