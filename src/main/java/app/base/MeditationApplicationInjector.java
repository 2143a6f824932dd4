/*
 * Fills the fields of a MeditationApplication from nine providers. injectMembers asks each
 * provider for an instance in a fixed order and hands it to a matching static method, and each
 * static method writes exactly one field. Because the static methods are public, code holding an
 * instance can also set a single field without building this class.
 */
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

public final class MeditationApplicationInjector implements dagger.MembersInjector<MeditationApplication> {
    /**
     * One provider per injected field. Each field's name is paired with a static method of a
     * similar name, not with the type it provides, e.g. sessionRepositoryProvider yields an
     * AdsInitializer.
     */
    private final javax.inject.Provider<AdsInitializer> sessionRepositoryProvider;
    private final javax.inject.Provider<EventTracker> eventRepositoryProvider;
    private final javax.inject.Provider<ApplicationStateObserver> stateObserverProvider;
    private final javax.inject.Provider<AppInitializer> localStoreProvider;
    private final javax.inject.Provider<DeathWatcher> networkMonitorProvider;
    private final javax.inject.Provider<NotificationsRepository> billingManagerProvider;
    private final javax.inject.Provider<PurchaseGateway> downloadManagerProvider;
    private final javax.inject.Provider<ProfileRepository> analyticsTrackerProvider;
    private final javax.inject.Provider<SessionListenerRepository> notificationHandlerProvider;

    /**
     * Stores the providers only; no instances are requested until injectMembers runs.
     */
    public MeditationApplicationInjector(javax.inject.Provider<AdsInitializer> sessionRepositoryProvider, javax.inject.Provider<EventTracker> eventRepositoryProvider, javax.inject.Provider<ApplicationStateObserver> stateObserverProvider, javax.inject.Provider<AppInitializer> localStoreProvider, javax.inject.Provider<DeathWatcher> networkMonitorProvider, javax.inject.Provider<NotificationsRepository> billingManagerProvider, javax.inject.Provider<PurchaseGateway> downloadManagerProvider, javax.inject.Provider<ProfileRepository> analyticsTrackerProvider, javax.inject.Provider<SessionListenerRepository> notificationHandlerProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.stateObserverProvider = stateObserverProvider;
        this.localStoreProvider = localStoreProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.notificationHandlerProvider = notificationHandlerProvider;
    }

    @Override
    public void injectMembers(MeditationApplication instance) {
        // Providers are called one after another in this order. If a get call throws, the fields
        // set before it stay set and the later ones stay unset.
        injectSessionRepository(instance, sessionRepositoryProvider.get());
        injectEventRepository(instance, eventRepositoryProvider.get());
        injectStateObserver(instance, stateObserverProvider.get());
        injectLocalStore(instance, localStoreProvider.get());
        injectNetworkMonitor(instance, networkMonitorProvider.get());
        injectBillingManager(instance, billingManagerProvider.get());
        injectDownloadManager(instance, downloadManagerProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectNotificationHandler(instance, notificationHandlerProvider.get());
    }

    /**
     * Writes the AdsInitializer into advertisingRepository. Because this class lives in another
     * package, each target field has to be public.
     */
    public static void injectSessionRepository(MeditationApplication instance, AdsInitializer sessionRepository) {
        instance.advertisingRepository = sessionRepository;
    }

    /**
     * Writes the EventTracker into analyticsModule.
     */
    public static void injectEventRepository(MeditationApplication instance, EventTracker eventRepository) {
        instance.analyticsModule = eventRepository;
    }

    /**
     * Writes the ApplicationStateObserver into applicationStateObserver.
     */
    public static void injectStateObserver(MeditationApplication instance, ApplicationStateObserver stateObserver) {
        instance.applicationStateObserver = stateObserver;
    }

    /**
     * Writes the AppInitializer into cloudService.
     */
    public static void injectLocalStore(MeditationApplication instance, AppInitializer localStore) {
        instance.cloudService = localStore;
    }

    /**
     * Writes the DeathWatcher into deathWatcher.
     */
    public static void injectNetworkMonitor(MeditationApplication instance, DeathWatcher networkMonitor) {
        instance.deathWatcher = networkMonitor;
    }

    /**
     * Writes the NotificationsRepository into notificationsRepository.
     */
    public static void injectBillingManager(MeditationApplication instance, NotificationsRepository billingManager) {
        instance.notificationsRepository = billingManager;
    }

    /**
     * Writes the PurchaseGateway into payrollModule.
     */
    public static void injectDownloadManager(MeditationApplication instance, PurchaseGateway downloadManager) {
        instance.payrollModule = downloadManager;
    }

    /**
     * Writes the ProfileRepository into profileRepository.
     */
    public static void injectAnalyticsTracker(MeditationApplication instance, ProfileRepository analyticsTracker) {
        instance.profileRepository = analyticsTracker;
    }

    /**
     * Writes the SessionListenerRepository into sessionListenerRepository.
     */
    public static void injectNotificationHandler(MeditationApplication instance, SessionListenerRepository notificationHandler) {
        instance.sessionListenerRepository = notificationHandler;
    }
}
