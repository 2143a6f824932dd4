/*
 * Value holding an event name, its string properties and an important flag, which clients read
 * when they send events. equals compares all three fields with null-tolerant checks, and hashCode
 * mixes them with the multiplier 31.
 */
package com.elrono.show.repository.events;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Objects;

public final class EventPrototype {
    public final String eventName;

    @NonNull
    public final Map<String, String> properties;

    public final boolean important;

    /**
     * The map is kept by reference, so later changes by the caller show through getProperties and
     * equals.
     */
    public EventPrototype(String eventName, @NonNull Map<String, String> properties, @SuppressWarnings("SameParameterValue") boolean important) {
        this.eventName = eventName;
        this.properties = properties;
        this.important = important;
    }

    public String getEventName() {
        return eventName;
    }

    @NonNull
    public Map<String, String> getProperties() {
        return properties;
    }

    public boolean isImportant() {
        return important;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventPrototype)) {
            return false;
        }
        EventPrototype other = (EventPrototype) o;
        if (!Objects.equals(eventName, other.eventName)) {
            return false;
        }
        if (!Objects.equals(properties, other.properties)) {
            return false;
        }
        return important == other.important;
    }

    @Override
    public int hashCode() {
        // For name hash h and map hash m, the result is (h*31 + m)*31 + 1 when important and (h*31
        // + m)*31 otherwise.
        int result = (eventName.hashCode() * 31 + properties.hashCode()) * 31;
        return result + (important ? 1 : 0);
    }

    @Override
    public String toString() {
        return "EventPrototype(eventName=" + eventName + ", properties=" + properties + ", isImportant=" + important + ")";
    }
}
