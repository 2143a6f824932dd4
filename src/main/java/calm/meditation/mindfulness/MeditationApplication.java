package calm.meditation.mindfulness;

import app.ads.AdsInitializer;
import app.base.BaseApplication;
import app.billing.PurchaseGateway;
import app.common.AppInitializer;
import app.data.stats.SessionListenerRepository;
import app.data.subscription.DeathWatcher;
import app.data.sync.NotificationsRepository;
import calm.meditation.mindfulness.repositories.state.ApplicationStateObserver;
import com.elrono.show.repository.events.AmplitudeEventClient;
import com.elrono.show.repository.events.ClientType;
import com.elrono.show.repository.events.EventTracker;
import io.branch.referral.Branch;
import profile.ProfileRepository;

/**
 * The manifest application. MeditationApplicationInjector sets the fields before super.onCreate()
 * returns; onCreate then starts ads, analytics, the uninstall watcher, AppsFlyer, the session
 * listener and Branch.
 */
public final class MeditationApplication extends BaseApplication {
    public AdsInitializer advertisingRepository;
    public EventTracker analyticsModule;
    public ApplicationStateObserver applicationStateObserver;
    public AppInitializer cloudService;
    public DeathWatcher deathWatcher;
    public NotificationsRepository notificationsRepository;
    public PurchaseGateway payrollModule;
    public ProfileRepository profileRepository;
    public SessionListenerRepository sessionListenerRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        advertisingRepository.initialize(this);
        analyticsModule.initialize(this);
        AmplitudeEventClient amplitude = analyticsModule.getClientByName(ClientType.AMPLITUDE.getKey());
        deathWatcher.initialize(this, amplitude != null ? amplitude.userId : null);
        cloudService.init(this);
        sessionListenerRepository.register();
        // Branch's link service: the stand-in on this machine unless -Dcalm.branch.url (BackendHost).
        Branch.setAPIUrl(backend.BackendHost.INSTANCE.getBranchUrl());
        // Deep links: MainActivity starts a Branch session on every start.
        Branch.getAutoInstance(this);
    }
}
