package calm.meditation.mindfulness.meditation.repo;

import kotlin.jvm.internal.Intrinsics;

public final class DebugLogger {
    /**
     * One shared instance; the class holds no state.
     */
    public static final DebugLogger instance = new DebugLogger();

    /* Only validates the argument; nothing is written anywhere. */
    public final void log(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }
}
