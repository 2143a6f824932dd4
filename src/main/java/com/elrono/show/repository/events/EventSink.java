/*
 * Receives one application event at a time for delivery to a backend.
 */
package com.elrono.show.repository.events;

import androidx.annotation.NonNull;

public interface EventSink {
    void sendEvent(@NonNull AppEvent event);
}
