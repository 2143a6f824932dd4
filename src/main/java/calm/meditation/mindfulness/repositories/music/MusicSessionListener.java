package calm.meditation.mindfulness.repositories.music;

/**
 * onProgressThreshold always receives the tracker's fixed threshold, not the accumulated amount.
 * onTimeUp can fire again only after reset.
 */
public interface MusicSessionListener {
    /**
     * Fired periodically with the updated, current state of the session.
     *
     * @param data Updated data object.
     */
    void onSessionUpdate(MusicSessionData data);

    /**
     * Fired when a "progress" passes. Once the progress flag is reached the listener
     * will be notified. The session will not be stopped.
     *
     * @param progress Progress flag which was given when session was started.
     */
    void onProgressThreshold(long progress);

    /**
     * Fired only once when the time is up and the specified amount of time has been played.
     */
    void onTimeUp();
}
