package com.elrono.show.repository.events;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import amplitude.AmplitudeSdk;

import org.json.JSONObject;

@SuppressWarnings("TypeParameterUnusedInFormals")
public class AmplitudeEventClient extends EventClient {

    public final String amplitudeIdentifier;
    public final String userId;
    public boolean debugMode;

    public AmplitudeEventClient(@NonNull String ampliduteIdentifier, String userId, boolean debugMode) {
        super(ClientType.AMPLITUDE.getKey());
        this.amplitudeIdentifier = ampliduteIdentifier;
        this.userId = userId;
        this.debugMode = debugMode;
    }

    @Override
    public void sendProperties(@NonNull PrototypeProvider prototypeInterface) {
        PropertyPrototype properties = prototypeInterface.getPrototype();
        // An empty property map sends nothing. Non-empty maps reach user properties only when
        // marked important.
        if (properties.getProperties().isEmpty()) {
            return;
        }
        if (properties.isImportant()) {
            AmplitudeSdk.getInstance().setUserProperties(new JSONObject(properties.getProperties()));
        }
    }

    @Override
    public void initialize(@NonNull Application app) {
        // The user id chooses the init call. start(app) runs on both paths.
        if (userId != null) {
            AmplitudeSdk.getInstance()
                    .initializeWithUserId(app.getApplicationContext(), amplitudeIdentifier, userId)
                    .start(app);
        } else {
            AmplitudeSdk.getInstance()
                    .initialize(app.getApplicationContext(), amplitudeIdentifier)
                    .start(app);
        }


        // Sessions are enabled after initialization, whether or not a user id was given.
        AmplitudeSdk.getInstance()
                .enableSessions();
        // INFO logging is set only in debug mode. Otherwise the log level is left untouched.
        if (isDebugMode()) {
            AmplitudeSdk.getInstance()
                    .setLogLevel(Log.INFO);
        }
    }

    @Override
    public void sendEvent(@NonNull AppEvent event) {
        EventPrototype eventPrototype = event.getEventPrototype();
        // Events not marked important never reach this SDK.
        if (eventPrototype.isImportant()) {
            AmplitudeSdk.getInstance()
                    .logEvent(eventPrototype.getEventName(), new JSONObject(eventPrototype.getProperties()));
        }

    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
