package app.mindfulness.ui;

public final class MainMindfulnessViewModelInfo {
    /**
     * The view model's fully qualified class name, passed to kg.d_2.d to form the view model key.
     */
    public static String getClassName() {
        return "calm.meditation.mindfulness.ui.main.mindfulness.MainMindfulnessViewModel";
    }
}
