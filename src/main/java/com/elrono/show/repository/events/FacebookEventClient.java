package com.elrono.show.repository.events;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.FacebookSdk;

import appevents.AppEventLogger;

public class FacebookEventClient extends EventClient {
    @NonNull
    public final Context context;
    public final AppEventLogger analytics;

    /**
     * The SDK is initialized and the logger created here, at construction, before initialize is
     * called.
     */
    public FacebookEventClient(@NonNull Context context, boolean disabled) {
        super(ClientType.FACEBOOK.getKey());
        this.context = context;
        FacebookSdk.sdkInitialize(context);
        analytics = AppEventLogger.Companion.getLogger(context);
    }

    /**
     * Properties are not forwarded to this client.
     */
    @Override
    public void sendProperties(@NonNull PrototypeProvider prototypeInterface) {
        // Pass
    }

    @Override
    public void initialize(@NonNull Application application) {
        AppEventLogger.Companion.activateApp(application);
    }

    @Override
    public void sendEvent(@NonNull AppEvent event) {
        EventPrototype eventPrototype = event.getEventPrototype();
        // Every event is sent, important or not, with properties converted by toBundle.
        analytics.logEvent(eventPrototype.getEventName(), toBundle(eventPrototype.getProperties()));
    }
}
