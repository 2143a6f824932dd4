/*
 * Names each analytics backend with a lowercase string key that event clients pass to their
 * superclass constructor.
 */
package com.elrono.show.repository.events;

import androidx.annotation.NonNull;

public enum ClientType {
    FACEBOOK("facebook"),
    AMPLITUDE("amplitude"),
    APPSFLYER("appsflyer"),
    FLURRY("flurry"),

    FIREBASE("firebase"),
    MIXPANEL("mixpanel"),
    MYTRACKER("mytracker");

    public final String key;

    ClientType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @NonNull
    public static ClientType[] getAll() {
        // The constants are listed by hand, so a new constant is not returned here unless it is
        // added to this array.
        return new ClientType[]{FACEBOOK, AMPLITUDE, APPSFLYER, FLURRY, FIREBASE, MIXPANEL, MYTRACKER};
    }
}
