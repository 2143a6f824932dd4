/*
 * Abstract fluent builder for an EventTracker: each with* call returns a builder so settings can
 * be chained, and build produces the tracker.
 */
package com.elrono.show.repository.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class EventClientBuilder {

    /**
     * Only withDefaults, build, withDeviceId, withSuperProperty and withProperty are marked
     * non-null; withTag, withUserId and withDebugMode carry no nullness annotation.
     */
    @NonNull
    public abstract EventClientBuilder withDefaults();

    @NonNull
    public abstract EventTracker build();

    @NonNull
    public abstract EventClientBuilder withDeviceId(@Nullable String deviceId);

    public abstract EventClientBuilder withTag(@Nullable String endpoint);

    @NonNull
    public abstract EventClientBuilder withSuperProperty(String paramName, String appsFlyer);

    @NonNull
    public abstract EventClientBuilder withProperty(String paramName, String appsFlyer);

    public abstract EventClientBuilder withUserId(@Nullable String userId);

    public abstract EventClientBuilder withDebugMode(boolean debugMode);

}
