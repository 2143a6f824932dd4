package app.notification;

import bg.a_2;

import app.data.sync.NotificationsRepository;

import calm.meditation.mindfulness.receivers.BootReceiver;

public final class BootReceiverMembersInjector implements a_2<BootReceiver> {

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
