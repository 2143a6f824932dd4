/*
 * Forwards events and people properties to a Mixpanel instance that exists only after initialize;
 * until then, sendEvent and sendProperties return without doing anything. On the first initialize,
 * a process lifecycle observer is registered, and it flushes queued data whenever the whole app
 * stops. When a token is present, it is passed to identify so later events are tied to that id.
 */
package com.elrono.show.repository.events;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

public final class MixPanelEventClient extends EventClient {

    public final String mixPanelIdentifier;
    public final String token;

    /**
     * Null until initialize and assigned on every initialize call; the lifecycle listener reads it
     * too.
     */
    @Nullable
    public MixpanelAPI mixPanel;

    public MixPanelEventClient(@NonNull String mixPanelIdentifier, String token) {
        super(ClientType.MIXPANEL.getKey());
        this.mixPanelIdentifier = mixPanelIdentifier;
        this.token = token;

    }

    @Override
    public void sendProperties(@NonNull PrototypeProvider prototypeInterface) {
        if (mixPanel == null) {
            return;
        }
        // The properties are set on the people profile and are not checked for emptiness or the
        // important flag.
        mixPanel.getPeople().set(new JSONObject(prototypeInterface.getPrototype().getProperties()));
    }

    @Override
    public void initialize(@NonNull Application app) {
        // The null check means a repeat initialize adds no second observer.
        if (mixPanel == null) {
            LifecycleOwner lifecycleOwner =
                    ProcessLifecycleOwner.get();
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            lifecycle.addObserver(new ForegroundBackgroundListener());
        }
        // A new getInstance result replaces the field on every initialize.
        mixPanel = MixpanelAPI.getInstance(app, mixPanelIdentifier, true);
        // identify is called only when a token was supplied.
        if (token != null) {
            mixPanel.identify(token);
        }

    }

    @Override
    public void sendEvent(@NonNull AppEvent event) {
        if (mixPanel == null) {
            return;
        }
        EventPrototype prototype = event.getEventPrototype();
        mixPanel.track(prototype.getEventName(), new JSONObject(prototype.getProperties()));
    }

    @SuppressWarnings("unused")
    public final class ForegroundBackgroundListener implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public final void createSomething() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public final void startSomething() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public final void stopSomething() {
            if (MixPanelEventClient.this.mixPanel != null) {
                mixPanel.flush();
            }
        }
    }
}
