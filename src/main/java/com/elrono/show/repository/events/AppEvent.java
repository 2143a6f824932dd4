package com.elrono.show.repository.events;

import androidx.annotation.NonNull;

/**
 * One analytics event as every client receives it: the clients read its name, properties and
 * importance from the prototype.
 */
public interface AppEvent {
    @NonNull
    EventPrototype getEventPrototype();
}
