/*
 * Describes the top-level tracker: it is set up with the Application, exposes its combined client,
 * takes a user id, looks clients up by name and reports a tracker id. The Companion constant gives
 * static-style access to a helper that creates builders and reads the AppsFlyer device id.
 */
package com.elrono.show.repository.events;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerLib;

public interface EventTracker {

    AppsFlyerHelper Companion = AppsFlyerHelper.INSTANCE;

    void initialize(@NonNull Application application);

    @NonNull
    @SuppressWarnings("TypeParameterUnusedInFormals")
    AbstractEventClient getClient();

    void setUserId(@NonNull String userId);

    /**
     * T is inferred at the call site, so a client whose type does not match fails with a
     * ClassCastException in the caller.
     */
    @Nullable
    <T extends EventClient> T getClientByName(String name);

    String getTrackerId();

    final class AppsFlyerHelper {
        public static final AppsFlyerHelper INSTANCE = new AppsFlyerHelper();

        @NonNull
        public EventClientBuilder newBuilder(@NonNull Context context) {
            // Each call returns a new EventTrackerBuilder bound to the given context.
            return new EventTrackerBuilder(context);
        }

        @NonNull
        public String getAppsFlyerUid(@NonNull Context context,
                                      @NonNull String appsFlyerIdentifier) {
            // The customer user id is set before the uid is read from the AppsFlyerLib singleton.
            AppsFlyerSetup.Companion.setCustomerUserId(appsFlyerIdentifier, context);
            return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        }
    }
}
