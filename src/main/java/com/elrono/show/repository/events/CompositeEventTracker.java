package com.elrono.show.repository.events;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The EventTracker that EventTrackerBuilder builds: the app's events go to one
 * CompositeEventClient, and the user id (none until setUserId) is the AppsFlyer customer user id.
 */
public final class CompositeEventTracker implements EventTracker {

    @NonNull
    private final Context context;
    @NonNull
    private final CompositeEventClient client;
    @Nullable
    private String userId;

    public CompositeEventTracker(@NonNull Context context, @NonNull CompositeEventClient client) {
        this.context = context;
        this.client = client;
    }

    @Override
    public void initialize(@NonNull Application application) {
        // The customer user id is set before the SDKs start.
        if (userId != null) {
            AppsFlyerSetup.Companion.setCustomerUserId(userId, application);
        }
        client.initialize(application);
    }

    @NonNull
    @Override
    public AbstractEventClient getClient() {
        return client;
    }

    @Override
    public void setUserId(@NonNull String userId) {
        this.userId = userId;
        AppsFlyerSetup.Companion.setCustomerUserId(userId, context);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <T extends EventClient> T getClientByName(String name) {
        for (EventClient eventClient : client.clients) {
            if (eventClient.getKey().equals(name)) {
                return (T) eventClient;
            }
        }
        return null;
    }

    @Override
    public String getTrackerId() {
        return userId;
    }
}
