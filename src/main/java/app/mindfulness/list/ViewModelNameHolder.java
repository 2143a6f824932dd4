package app.mindfulness.list;

public final class ViewModelNameHolder {
    // Fully qualified class name of the mindfulness view model.
    public static String viewModelClassName() {
        // A plain string, so renaming the class does not update it.
        return "calm.meditation.mindfulness.ui.mindfulness.MindfulnessViewModel";
    }
}
