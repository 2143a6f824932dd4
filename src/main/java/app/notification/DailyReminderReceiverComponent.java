/*
 * Entry point BaseDailyReminderReceiver casts its Hilt component to before passing itself for
 * injection.
 */
package app.notification;

import calm.meditation.mindfulness.receivers.DailyReminderBroadcastReceiver;

public interface DailyReminderReceiverComponent {

    void injectDailyReminderReceiver(DailyReminderBroadcastReceiver dailyReminderBroadcastReceiver);
}
