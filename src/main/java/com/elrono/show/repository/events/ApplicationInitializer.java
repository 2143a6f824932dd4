/*
 * Contract for components that need the Application instance to set themselves up.
 */
package com.elrono.show.repository.events;

import android.app.Application;

public interface ApplicationInitializer {
    void initialize(Application application);
}
