/*
 * Holds the application-wide construction rules that the Dagger factories in this package call.
 * Each method receives already resolved dependencies, checks its non-null parameters with
 * Intrinsics, and then builds or extracts one object. The methods are linked through the graph:
 * the EventTracker from provideAnalyticsGateway feeds provideAnalyticsService and
 * provideBackendRepository, and the DeathWatcher from provideSession also feeds
 * provideBackendRepository. The module has no fields, so it keeps no state between calls.
 */
package app.di;

import android.content.Context;

import app.billing.HmsFlow;
import app.billing.PurchaseGateway;
import app.billing.StoreType;
import app.common.BaseTracker;
import app.common.ContentRepository;
import app.data.stats.DefaultPlayingManager;
import app.data.stats.PurchaseTracker;
import app.data.subscription.DeathWatcher;
import app.data.sync.NotificationsRepository;
import app.data.sync.ReminderChannelCreator;
import app.notification.PushNotificationHandler;
import backend.BackendApi;
import backend.BackendApiBuilder;
import base.DebugFlags;
import calm.meditation.mindfulness.repositories.state.ApplicationStateObserver;
import com.elrono.show.repository.events.AbstractEventClient;
import com.elrono.show.repository.events.EventClientBuilder;
import com.elrono.show.repository.events.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import locale.LocaleRepository;
import music.BackgroundMusicManager;
import network.HttpClientProvider;
import notification.MeditationNotificationChannel;
import playback.MusicState;
import playing.PlayingManager;
import profile.ProfileRepository;

public final class AppModule {

    public final DeathWatcher provideSession(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The watcher gets three fixed arguments plus a uid that the EventTracker companion
        // derives from the context and a key string. The boolean is passed as false
        // unconditionally.
        return new DeathWatcher("YOUR_LICENSE_TOKEN", false, "MEDI", EventTracker.Companion.getAppsFlyerUid(context, "YOUR_DEV_KEY"));
    }

    public final EventTracker provideAnalyticsGateway(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The uid is fetched once and reused for both the super property and the plain property
        // below, so both carry the same value within one call.
        String appsFlyerUid = EventTracker.Companion.getAppsFlyerUid(context, "YOUR_DEV_KEY");
        EventClientBuilder eventClientBuilder = EventTracker.Companion.newBuilder(context);
        // Defaults are applied only when DebugFlags reports a non-debug build. The builder's debug
        // mode is still set to false further down in both cases.
        if (!DebugFlags.isDebug()) {
            eventClientBuilder.withDefaults();
        }
        // Each builder call returns a builder for chaining, and build() turns the accumulated
        // device id, tag, user id and the two uid-valued properties into the tracker.
        return eventClientBuilder.withSuperProperty("YOUR_API_KEY_1", appsFlyerUid).withDeviceId("YOUR_API_KEY_2").withDebugMode(false).withTag("YOUR_APP_ID").withUserId("YOUR_DEV_KEY").withProperty("YOUR_API_KEY_3", appsFlyerUid).build();
    }

    public final BackendApi provideEventsClient() {
        // The API is built on the client held by HttpClientProvider.INSTANCE, so it uses whatever
        // configuration that shared client carries.
        return new BackendApiBuilder(HttpClientProvider.INSTANCE.client()).build();
    }

    public final AbstractEventClient provideAnalyticsService(final EventTracker analyticsGateway) {
        Intrinsics.checkNotNullParameter(analyticsGateway, "analyticsGateway");
        // The service is whatever getClient() returns from the supplied tracker, so its setup is
        // decided by the tracker that provideAnalyticsGateway built.
        return analyticsGateway.getClient();
    }

    public final BaseTracker provideBackendRepository(final Context context, final EventTracker analyticsModule, final DeathWatcher deathWatcher, final ContentRepository backendRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(deathWatcher, "deathWatcher");
        Intrinsics.checkNotNullParameter(backendRepository, "backendRepository");
        // Although the return type is BaseTracker and the method is named for a backend
        // repository, the object built is a PushNotificationHandler, which receives all four
        // dependencies in parameter order.
        return new PushNotificationHandler(context, analyticsModule, deathWatcher, backendRepository);
    }

    public final NotificationsRepository provideProfileSync(final Context context, final ProfileRepository profileRepository, final LocaleRepository localeRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        // Both channel helpers take their context from localeRepository.getContext(), not from the
        // context parameter, which goes only to NotificationsRepository. Locale is passed to the
        // constructor before profile, the reverse of this method's parameter order.
        return new NotificationsRepository(context, localeRepository, profileRepository, new MeditationNotificationChannel(localeRepository.getContext()), new ReminderChannelCreator(localeRepository.getContext()));
    }

    public final PurchaseGateway provideBilling(final Context context, final PurchaseTracker handlingPaymentsRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(handlingPaymentsRepository, "handlingPaymentsRepository");
        // The gateway is activated with a fixed key string, an empty list, the payment tracker, a
        // store type and an HmsFlow holding the single product "annual". Both sides of the
        // store-type comparison are the same literal, so StoreType.GMS is the value passed.
        return PurchaseGateway.Companion.activate(context, "YOUR_PUBLIC_KEY", kotlin.collections.CollectionsKt.emptyList(), handlingPaymentsRepository, Intrinsics.areEqual("playStore", "playStore") ? StoreType.GMS : StoreType.HMS, new HmsFlow(kotlin.collections.CollectionsKt.listOf("annual")));
    }

    public final PlayingManager provideBackgroundMusic(final Context context, final BackgroundMusicManager backgroundMusicManager, final ApplicationStateObserver applicationStateObserver, final MusicState musicState, final ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(backgroundMusicManager, "backgroundMusicManager");
        Intrinsics.checkNotNullParameter(applicationStateObserver, "applicationStateObserver");
        Intrinsics.checkNotNullParameter(musicState, "musicState");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        // The concrete DefaultPlayingManager is returned behind the PlayingManager type, and the
        // five dependencies reach it in the same order as the parameters.
        return new DefaultPlayingManager(context, backgroundMusicManager, applicationStateObserver, musicState, profileRepository);
    }
}
