/*
 * Two-valued flag for whether the app is in the foreground or background; all() returns both.
 */
package calm.meditation.mindfulness.repositories.state;

public enum AppForegroundState {
    FOREGROUND,
    BACKGROUND;

    public static final AppForegroundState[] all() {
        return new AppForegroundState[]{FOREGROUND, BACKGROUND};
    }

}
