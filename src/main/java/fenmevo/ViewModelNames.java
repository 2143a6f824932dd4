package fenmevo;

/** Holds the key that names the duration view model. */
public final class ViewModelNames {

    /**
     * Must equal MeditationDurationViewModel's fully qualified name. Renaming that class breaks
     * this key.
     */
    public static String getViewModelClassName() {
        return "calm.meditation.mindfulness.ui.fenmevo.MeditationDurationViewModel";
    }
}
