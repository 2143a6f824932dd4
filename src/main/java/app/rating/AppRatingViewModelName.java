/*
 * Returns one fixed, fully qualified class name as a string.
 */
package app.rating;

public final class AppRatingViewModelName {
    public static String getClassName() {
        return "calm.meditation.mindfulness.ui.rating.AppRatingViewModel";
    }
}
