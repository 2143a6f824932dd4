/*
 * Fans each event and property update out to a list of event clients that is fixed at
 * construction, so callers talk to a single sink. initialize hands the Application to every client
 * in list order. The disabled flag, set once, turns sendEvent and sendProperties into no-ops but
 * does not stop initialize. An exception thrown by one client is swallowed, so the remaining
 * clients still receive the call.
 */
package com.elrono.show.repository.events;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import java.util.Collections;

public final class CompositeEventClient extends AbstractEventClient implements ApplicationInitializer {

    @SuppressWarnings("FieldCanBeLocal")
    public final List<EventClient> clients;
    public final boolean disabled;

    @SuppressWarnings("unused")
    @Nullable
    private WeakReference<Application> application;

    public CompositeEventClient(@NonNull Context context,
                                boolean disabled,
                                @NonNull EventClient... eventClients) {
        super();
        this.disabled = disabled;
        // The reference starts empty and holds the Application only after initialize.
        this.application = new WeakReference<Application>(null);
        clients = new ArrayList<>();
        // Clients are copied in argument order, and that order is the delivery order.
        Collections.addAll(clients, eventClients);

    }

    @Override
    public void initialize(@NonNull Application application) {
        this.application = new WeakReference<>(application);
        for (EventClient client : clients) {
            // An exception here is not caught, so it stops the remaining clients from being
            // initialized.
            client.initialize(application);
        }
    }

    @SuppressWarnings("Duplicates")
    @Override
    public void sendEvent(@NonNull AppEvent event) {
        if (disabled) {
            return;
        }
        for (EventSink client: clients) {
            try {
                client.sendEvent(event);
            } catch (Exception e) {
            }
        }
    }

    @SuppressWarnings("Duplicates")
    @Override
    public void sendProperties(@NonNull PrototypeProvider event) {
        if (disabled) {
            return;
        }
        for (PropertySink client: clients) {
            try {
                client.sendProperties(event);
            } catch (Exception e) {
            }
        }
    }

}
