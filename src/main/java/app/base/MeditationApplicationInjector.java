package app.base;

import app.ads.AdsInitializer;
import app.billing.PurchaseGateway;
import app.common.AppInitializer;
import app.data.stats.SessionListenerRepository;
import app.data.subscription.DeathWatcher;
import app.data.sync.NotificationsRepository;
import profile.ProfileRepository;
import calm.meditation.mindfulness.MeditationApplication;
import calm.meditation.mindfulness.repositories.state.ApplicationStateObserver;
import com.elrono.show.repository.events.EventTracker;

/**
 * Static setters, each writing one MeditationApplication field. Go by the body, not the method or
 * parameter name. For example, injectLocalStore sets cloudService, injectBillingManager sets
 * notificationsRepository, and injectDownloadManager sets payrollModule.
 */
public final class MeditationApplicationInjector implements dagger.MembersInjector<MeditationApplication> {
    /**
     * Each setter overwrites any earlier value and does no null check.
     */
    public static void injectSessionRepository(MeditationApplication instance, AdsInitializer sessionRepository) {
        instance.advertisingRepository = sessionRepository;
    }

    public static void injectEventRepository(MeditationApplication instance, EventTracker eventRepository) {
        instance.analyticsModule = eventRepository;
    }

    public static void injectStateObserver(MeditationApplication instance, ApplicationStateObserver stateObserver) {
        instance.applicationStateObserver = stateObserver;
    }

    public static void injectLocalStore(MeditationApplication instance, AppInitializer localStore) {
        instance.cloudService = localStore;
    }

    public static void injectNetworkMonitor(MeditationApplication instance, DeathWatcher networkMonitor) {
        instance.deathWatcher = networkMonitor;
    }

    public static void injectBillingManager(MeditationApplication instance, NotificationsRepository billingManager) {
        instance.notificationsRepository = billingManager;
    }

    public static void injectDownloadManager(MeditationApplication instance, PurchaseGateway downloadManager) {
        instance.payrollModule = downloadManager;
    }

    public static void injectAnalyticsTracker(MeditationApplication instance, ProfileRepository analyticsTracker) {
        instance.profileRepository = analyticsTracker;
    }

    public static void injectNotificationHandler(MeditationApplication instance, SessionListenerRepository notificationHandler) {
        instance.sessionListenerRepository = notificationHandler;
    }
}
