/*
 * A pair of callbacks for start and stop events, with no default behavior.
 */
package calm.meditation.mindfulness.repositories.music;

public interface MusicLifecycleListener {

    void onStart();

    void onStop();
}
