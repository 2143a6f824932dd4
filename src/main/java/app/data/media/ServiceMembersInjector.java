/*
 * Sets the NotificationHelper dependency on a MusicForegroundService instance. injectMembers pulls
 * one from the provider on each call and writes it through injectNotificationHelper, which assigns
 * the musicServiceBridging field directly and can also be called on its own with a helper already
 * at hand.
 */
package app.data.media;

import dagger.MembersInjector;

import calm.meditation.mindfulness.base.service.MusicForegroundService;

public final class ServiceMembersInjector implements MembersInjector<MusicForegroundService> {

    private final javax.inject.Provider<NotificationHelper> notificationHelperProvider;

    public ServiceMembersInjector(javax.inject.Provider<NotificationHelper> notificationHelperProvider) {
        this.notificationHelperProvider = notificationHelperProvider;
    }

    @Override
    public void injectMembers(MusicForegroundService instance) {
        injectNotificationHelper(instance, notificationHelperProvider.get());
    }

    public static void injectNotificationHelper(
            MusicForegroundService instance,
            NotificationHelper notificationHelper) {
        instance.musicServiceBridging = notificationHelper;
    }
}
