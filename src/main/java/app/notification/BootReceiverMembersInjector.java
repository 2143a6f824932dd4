/*
 * Fills a BootReceiver's notificationsRepository field. injectMembers asks the provider for a
 * repository on every call and hands it to injectReceiverDependency, which writes the field
 * directly and can be used on its own when a repository is already at hand.
 */
package app.notification;

import dagger.MembersInjector;

import app.data.sync.NotificationsRepository;

import calm.meditation.mindfulness.receivers.BootReceiver;

public final class BootReceiverMembersInjector implements MembersInjector<BootReceiver> {
    private final javax.inject.Provider<NotificationsRepository> repoProvider;

    public BootReceiverMembersInjector(javax.inject.Provider<NotificationsRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public void injectMembers(BootReceiver instance) {
        injectReceiverDependency(instance, repoProvider.get());
    }


    public static void injectReceiverDependency(
            BootReceiver instance,
            NotificationsRepository repo) {
        instance.notificationsRepository = repo;
    }
}
