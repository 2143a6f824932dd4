package com.elrono.show.repository.events;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Base of the SDK clients. Each one is registered under its ClientType key, which
 * EventTracker.getClientByName looks up.
 */
public abstract class EventClient extends AbstractEventClient implements ApplicationInitializer {

    @NonNull
    public final String key;

    public EventClient(@NonNull String key) {
        super();
        this.key = key;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    /**
     * Copies the string properties into a Bundle, one string extra per entry.
     */
    @NonNull
    protected Bundle toBundle(@NonNull Map<String, String> properties) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
