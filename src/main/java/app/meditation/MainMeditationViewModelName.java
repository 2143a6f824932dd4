/*
 * Returns one fixed, fully qualified class name as a string.
 */
package app.meditation;

public final class MainMeditationViewModelName {
    public static String getClassName() {
        return "calm.meditation.mindfulness.meditation.MainMeditationViewModel";
    }
}
