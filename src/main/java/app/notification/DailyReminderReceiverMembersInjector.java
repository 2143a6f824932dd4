package app.notification;

import bg.a_2;

import app.data.sync.ReminderNotifier;

import calm.meditation.mindfulness.receivers.DailyReminderBroadcastReceiver;

public final class DailyReminderReceiverMembersInjector
        implements a_2<DailyReminderBroadcastReceiver> {

    /**
     * Sets reminderNotification, which must stay public because the receiver class lives in
     * another package.
     */
    public static void injectReceiverDependency(
            DailyReminderBroadcastReceiver instance,
            ReminderNotifier reminderSetup) {
        instance.reminderNotification = reminderSetup;
    }
}
