/*
 * Reports events, property changes and purchases to the static MyTracker SDK. initialize turns off
 * automatic purchase tracking before starting the tracker, so purchases reach the SDK only through
 * trackPurchase. sendProperties turns a property change into an event: each value becomes a
 * string, and toEventName derives the event name from the key set.
 */
package com.elrono.show.repository.events;

import android.app.Application;

import androidx.annotation.NonNull;

import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import collections.PriceMapperKt;

public final class MyTrackerEventClient extends EventClient {

    public final String myTrackerIdentifier;
    public boolean debugMode;

    public MyTrackerEventClient(@NonNull String myTrackerIdentifier, boolean debugMode) {
        super(ClientType.MYTRACKER.getKey());
        this.myTrackerIdentifier = myTrackerIdentifier;
        this.debugMode = debugMode;
    }

    public void trackPurchase(@NonNull JSONObject details,
                              @NonNull JSONObject purchaseData,
                              @NonNull String dataSignature) {
        MyTracker.trackPurchaseEvent(details, purchaseData, dataSignature);
    }

    @Override
    public void sendProperties(@NonNull PrototypeProvider prototypeInterface) {
        Map<String, Object> properties = prototypeInterface.getPrototype().getProperties();
        // An empty map is skipped, so toEventName is never called with an empty key set.
        if (properties.isEmpty()) {
            return;
        }
        Map<String, String> prop = new HashMap<>();
        // Any exception, including one from toString on a null value or from toEventName, is
        // swallowed and the event is dropped.
        try {
            for (Map.Entry<String, ?> entry : prototypeInterface.getPrototype().getProperties().entrySet()) {
                prop.put(entry.getKey(), entry.getValue()
                        .toString());
            }
            MyTracker.trackEvent(PriceMapperKt.toEventName(properties.keySet()), prop);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void initialize(@NonNull Application application) {
        MyTrackerConfig trackerConfig = MyTracker.getTrackerConfig();
        // The config is changed before initTracker so the setting is in place when tracking
        // starts.
        trackerConfig.setAutotrackingPurchaseEnabled(false);

        MyTracker.initTracker(myTrackerIdentifier, application);
        if (isDebugMode()) {
            // setDebugMode is only ever called with true; when debugMode is false the SDK keeps
            // its own default.
            MyTracker.setDebugMode(isDebugMode());
        }
    }

    @Override
    public void sendEvent(@NonNull AppEvent event) {
        MyTracker.trackEvent(event.getEventPrototype()
                .getEventName(), event.getEventPrototype()
                .getProperties());
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
