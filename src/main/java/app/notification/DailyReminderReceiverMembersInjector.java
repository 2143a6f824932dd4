/*
 * Fills a DailyReminderBroadcastReceiver's reminderNotification field with a ReminderNotifier.
 * injectMembers fetches one from the provider on each call and passes it to the static
 * injectReceiverDependency, which only assigns the field, so the provider alone decides whether
 * instances are shared.
 */
package app.notification;

import dagger.MembersInjector;

import app.data.sync.ReminderNotifier;

import calm.meditation.mindfulness.receivers.DailyReminderBroadcastReceiver;

public final class DailyReminderReceiverMembersInjector
        implements MembersInjector<DailyReminderBroadcastReceiver> {
    private final javax.inject.Provider<ReminderNotifier> reminderSetupProvider;

    public DailyReminderReceiverMembersInjector(javax.inject.Provider<ReminderNotifier> reminderSetupProvider) {
        this.reminderSetupProvider = reminderSetupProvider;
    }

    @Override
    public void injectMembers(DailyReminderBroadcastReceiver instance) {
        injectReceiverDependency(instance, reminderSetupProvider.get());
    }


    public static void injectReceiverDependency(
            DailyReminderBroadcastReceiver instance,
            ReminderNotifier reminderSetup) {
        instance.reminderNotification = reminderSetup;
    }
}
