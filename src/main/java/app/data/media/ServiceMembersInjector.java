package app.data.media;

import dagger.MembersInjector;

import calm.meditation.mindfulness.base.service.MusicForegroundService;

public final class ServiceMembersInjector implements MembersInjector<MusicForegroundService> {

    /**
     * The notificationHelper field must stay public because this assigner lives in another
     * package.
     */
    public static void injectNotificationHelper(
            MusicForegroundService instance,
            NotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }
}
