/*
 * Collects SDK keys through chained setters that only store fields. build then turns each key that
 * is set into one client, in the fixed order Facebook, Amplitude, Flurry, Mixpanel, MyTracker, and
 * wraps them in a CompositeEventClient inside a new CompositeEventTracker. Setters may come in any
 * order. A repeated call keeps the last value, and passing null leaves that client out of the next
 * build.
 */
package com.elrono.show.repository.events;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The builder EventTracker.AppsFlyerHelper.newBuilder returns. Each keyed setting adds one SDK
 * client: withSuperProperty(key, userId) Amplitude, withDeviceId(key) Flurry,
 * withProperty(key, distinctId) Mixpanel, withTag(appId) Facebook, withUserId(sdkKey) MyTracker.
 * Without withDefaults() (debug builds) the clients are built and initialized but every event and
 * property update is dropped.
 */
public final class EventTrackerBuilder extends EventClientBuilder {

    @NonNull
    private final Context context;
    /**
     * Stays false until withDefaults is called; build turns it into the disabled flag, and nothing
     * sets it back.
     */
    private boolean defaults;
    /**
     * Reaches only the Amplitude and MyTracker clients; the disabled flag is separate from it.
     */
    private boolean debugMode;
    @Nullable
    private String amplitudeKey;
    @Nullable
    private String amplitudeUserId;
    @Nullable
    private String flurryKey;
    @Nullable
    private String mixPanelKey;
    @Nullable
    private String mixPanelToken;
    @Nullable
    private String facebookAppId;
    @Nullable
    private String myTrackerId;

    public EventTrackerBuilder(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public EventClientBuilder withDefaults() {
        defaults = true;
        return this;
    }

    @NonNull
    @Override
    public EventClientBuilder withDeviceId(@Nullable String deviceId) {
        flurryKey = deviceId;
        return this;
    }

    @Override
    public EventClientBuilder withTag(@Nullable String endpoint) {
        facebookAppId = endpoint;
        return this;
    }

    @NonNull
    @Override
    public EventClientBuilder withSuperProperty(String paramName, String appsFlyer) {
        amplitudeKey = paramName;
        amplitudeUserId = appsFlyer;
        return this;
    }

    @NonNull
    @Override
    public EventClientBuilder withProperty(String paramName, String appsFlyer) {
        mixPanelKey = paramName;
        mixPanelToken = appsFlyer;
        return this;
    }

    @Override
    public EventClientBuilder withUserId(@Nullable String userId) {
        myTrackerId = userId;
        return this;
    }

    @Override
    public EventClientBuilder withDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    @NonNull
    @Override
    public EventTracker build() {
        // Example: with no withDefaults call, disabled is true, and it goes to the Facebook client
        // and the composite only.
        boolean disabled = !defaults;
        List<EventClient> clients = new ArrayList<>();
        if (facebookAppId != null) {
            // FacebookSdk holds the id statically, so a later build with another id replaces it
            // for the whole process.
            FacebookSdk.setApplicationId(facebookAppId);
            clients.add(new FacebookEventClient(context, disabled));
        }
        if (amplitudeKey != null) {
            clients.add(new AmplitudeEventClient(amplitudeKey, amplitudeUserId, debugMode));
        }
        if (flurryKey != null) {
            clients.add(new FlurryEventClient(flurryKey));
        }
        if (mixPanelKey != null) {
            clients.add(new MixPanelEventClient(mixPanelKey, mixPanelToken));
        }
        if (myTrackerId != null) {
            clients.add(new MyTrackerEventClient(myTrackerId, debugMode));
        }
        // The array keeps the order of the checks above and is empty when no key was set; the
        // composite is still built.
        CompositeEventClient client = new CompositeEventClient(context, disabled, clients.toArray(new EventClient[0]));
        return new CompositeEventTracker(context, client);
    }
}
