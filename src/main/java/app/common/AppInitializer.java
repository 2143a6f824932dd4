package app.common;

import android.app.Application;

/**
 * App-startup contract.
 */
public abstract class AppInitializer {

    /**
     * Initializes for the given application instance.
     */
    public abstract void init(Application application);

    /**
     * Sets the current user identifier.
     */
    public abstract void setUserId(String userId);
}
