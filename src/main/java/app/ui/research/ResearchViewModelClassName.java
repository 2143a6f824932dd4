package app.ui.research;

// Fully qualified name of ResearchViewModel.
public final class ResearchViewModelClassName {

    /**
     * If ResearchViewModel is renamed or moved, this string must change too, or the key in
     * ResearchViewModelKey goes wrong.
     */
    public static String getViewModelClassName() {
        return "calm.meditation.mindfulness.ui.research.ResearchViewModel";
    }
}
