/*
 * Sends event names and string property maps to the static FlurryAgent. initialize builds the
 * agent from the stored identifier; user properties are not forwarded.
 */
package com.elrono.show.repository.events;

import android.app.Application;

import androidx.annotation.NonNull;

import com.flurry.android.FlurryAgent;

public final class FlurryEventClient extends EventClient {
    public final String flurryIdentifier;

    public FlurryEventClient(@NonNull String flurryIdentifier) {
        super(ClientType.FLURRY.getKey());
        this.flurryIdentifier = flurryIdentifier;
    }

    @Override
    public void sendProperties(@NonNull PrototypeProvider prototypeInterface) {
// pass
    }

    @Override
    public void initialize(@NonNull Application application) {
        // Logging is always enabled here and does not depend on any debug flag.
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(application.getApplicationContext(), flurryIdentifier);
    }

    @Override
    public void sendEvent(@NonNull AppEvent event) {
        EventPrototype eventPrototype = event.getEventPrototype();
        // The property map is passed to the agent unchanged.
        FlurryAgent.logEvent(eventPrototype.getEventName(), eventPrototype.getProperties());
    }
}
