/*
 * Sends app events to the Facebook SDK's AppEventsLogger, turning each property map into a Bundle
 * with toBundle. The SDK is initialized and the logger is created in the constructor, so the
 * logger exists before initialize runs; initialize only activates the app. User properties are not
 * forwarded.
 */
package com.elrono.show.repository.events;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.FacebookSdk;

import com.facebook.appevents.AppEventsLogger;

public class FacebookEventClient extends EventClient {
    @NonNull
    public final Context context;
    public final AppEventsLogger analytics;

    public FacebookEventClient(@NonNull Context context, boolean disabled) {
        super(ClientType.FACEBOOK.getKey());
        this.context = context;
        FacebookSdk.sdkInitialize(context);
        analytics = AppEventsLogger.Companion.newLogger(context);
    }

    @Override
    public void sendProperties(@NonNull PrototypeProvider prototypeInterface) {
        // Pass
    }

    @Override
    public void initialize(@NonNull Application application) {
        // Called once the Application is available, apart from the SDK setup done in the
        // constructor.
        AppEventsLogger.Companion.activateApp(application);
    }

    @Override
    public void sendEvent(@NonNull AppEvent event) {
        EventPrototype eventPrototype = event.getEventPrototype();
        analytics.logEvent(eventPrototype.getEventName(), toBundle(eventPrototype.getProperties()));
    }
}
