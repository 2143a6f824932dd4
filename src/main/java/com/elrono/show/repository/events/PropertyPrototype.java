/*
 * Value holding a user property map and an important flag, which clients read when they send
 * properties. The constructor accepts a map with any value type and keeps that same map object,
 * typed as a map of Object values. equals and hashCode use both fields.
 */
package com.elrono.show.repository.events;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Objects;

public final class PropertyPrototype {

    @NonNull
    public final Map<String, Object> properties;

    public final boolean important;

    @SuppressWarnings("unchecked")
    public PropertyPrototype(@NonNull Map<String, ?> properties, @SuppressWarnings("SameParameterValue") boolean important) {
        // Because generics are erased, the unchecked cast always succeeds and stores the caller's
        // map without copying it.
        this.properties = (Map<String, Object>) properties;
        this.important = important;
    }

    @NonNull
    public Map<String, Object> getProperties() {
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
        if (!(o instanceof PropertyPrototype)) {
            return false;
        }
        PropertyPrototype other = (PropertyPrototype) o;
        if (!Objects.equals(properties, other.properties)) {
            return false;
        }
        return important == other.important;
    }

    @Override
    public int hashCode() {
        // For map hash m, the result is m*31 + 1 when important and m*31 otherwise, so an empty
        // map gives 1 or 0.
        int result = properties.hashCode() * 31;
        return result + (important ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PropertyPrototype(properties=" + properties + ", isImportant=" + important + ")";
    }
}
