/*
 * Forwards app events and user properties to the Amplitude SDK's shared instance, which initialize
 * sets up with the identifier and, when present, the user id. sendEvent and sendProperties forward
 * only prototypes whose important flag is true. initialize also turns on session events and, in
 * debug mode, raises the SDK log level to INFO.
 */
package com.elrono.show.repository.events;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.amplitude.api.Amplitude;

import org.json.JSONObject;

@SuppressWarnings("TypeParameterUnusedInFormals")
public class AmplitudeEventClient extends EventClient {

    public final String amplitudeIdentifier;
    public final String userId;
    /**
     * debugMode is mutable, but it is read only in initialize, so changing it afterwards does not
     * change the log level.
     */
    public boolean debugMode;

    public AmplitudeEventClient(@NonNull String ampliduteIdentifier, String userId, boolean debugMode) {
        // Registers under the AMPLITUDE key, "amplitude".
        super(ClientType.AMPLITUDE.getKey());
        this.amplitudeIdentifier = ampliduteIdentifier;
        this.userId = userId;
        this.debugMode = debugMode;
    }

    @Override
    public void sendProperties(@NonNull PrototypeProvider prototypeInterface) {
        PropertyPrototype properties = prototypeInterface.getPrototype();
        // An empty map returns before the important check, so nothing is sent.
        if (properties.getProperties().isEmpty()) {
            return;
        }
        if (properties.isImportant()) {
            // Each map entry becomes one user property on the JSONObject.
            Amplitude.getInstance().setUserProperties(new JSONObject(properties.getProperties()));
        }
    }

    @Override
    public void initialize(@NonNull Application app) {
        // The user id chooses the init call. enableForegroundTracking(app) runs on both paths.
        if (userId != null) {
            Amplitude.getInstance()
                    .initialize(app.getApplicationContext(), amplitudeIdentifier, userId)
                    .enableForegroundTracking(app);
        } else {
            Amplitude.getInstance()
                    .initialize(app.getApplicationContext(), amplitudeIdentifier)
                    .enableForegroundTracking(app);
        }


        // Runs after whichever init branch was taken.
        Amplitude.getInstance()
                .trackSessionEvents(true);
        if (isDebugMode()) {
            Amplitude.getInstance()
                    .setLogLevel(Log.INFO);
        }
    }

    @Override
    public void sendEvent(@NonNull AppEvent event) {
        EventPrototype eventPrototype = event.getEventPrototype();
        // Events not marked important are dropped without any log.
        if (eventPrototype.isImportant()) {
            Amplitude.getInstance()
                    .logEvent(eventPrototype.getEventName(), new JSONObject(eventPrototype.getProperties()));
        }

    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
