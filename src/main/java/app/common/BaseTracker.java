package app.common;

import android.content.Context;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Common base for trackers. Holds a non-null {@link Context} and declares the
 * two reporting methods that concrete trackers implement.
 */
public abstract class BaseTracker {

    /**
     * Assigned once in the constructor and never reassigned.
     */
    public final Context context;

    /**
     * Subclasses must pass a context; it is stored exactly as supplied.
     */
    public BaseTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Reports an event with the supplied key→value parameters.
     */
    public abstract void onMessage(Map<String, String> eventParams);

    /**
     * Reports a screen view.
     *
     * @param screenName name of the screen being shown
     */
    public abstract void onNewToken(String screenName);
}
