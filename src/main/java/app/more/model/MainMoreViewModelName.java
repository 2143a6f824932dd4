/*
 * Holds the fully qualified class name that MainMoreViewModelKey hands out as its key.
 */
package app.more.model;

public final class MainMoreViewModelName {

    public static String getClassName() {
        return "calm.meditation.mindfulness.ui.main.more.MainMoreViewModel";
    }
}
