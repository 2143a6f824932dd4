package calm.meditation.mindfulness.repositories.music;

public interface MusicLifecycleListener {

    void onStart2();

    void onStop2();
}
