package base;

/**
 * Build flag read by AppModule; this is a release build.
 */
public final class DebugFlags {
    private static final boolean DEBUG = false;

    private DebugFlags() {
    }

    public static boolean isDebug() {
        return DEBUG;
    }
}
