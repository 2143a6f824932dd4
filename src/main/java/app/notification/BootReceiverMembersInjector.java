package app.notification;

import dagger.MembersInjector;

import app.data.sync.NotificationsRepository;

import calm.meditation.mindfulness.receivers.BootReceiver;

public final class BootReceiverMembersInjector implements MembersInjector<BootReceiver> {

    /**
     * The notificationsRepository field must stay public because this assigner lives in another
     * package.
     */
    public static void injectReceiverDependency(
            BootReceiver instance,
            NotificationsRepository repo) {
        instance.notificationsRepository = repo;
    }
}
