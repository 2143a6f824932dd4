package app.mindfulness.ui;

public final class MainMindfulnessViewModelInfo {
    /**
     * The view model's fully qualified class name, passed to dagger.internal.Preconditions.checkNotNullFromProvides to form the view model key.
     */
    public static String getClassName() {
        return "calm.meditation.mindfulness.ui.main.mindfulness.MainMindfulnessViewModel";
    }
}
