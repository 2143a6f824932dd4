/*
 * Singleton that writes debug-level messages to the Android log under the tag EveClient.
 */
package com.elrono.show.repository.events;

import android.util.Log;

import androidx.annotation.NonNull;

public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    @SuppressWarnings("WeakerAccess")
    public void log(@NonNull String text) {
        Log.d("EveClient", text);
    }
}
