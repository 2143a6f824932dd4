/*
 * Returns the fully qualified StatViewModel class name as a fixed string.
 */
package app.stat;

public final class StatViewModelNames {
    public static String getViewModelClassName() {
        return "calm.meditation.mindfulness.ui.stat.StatViewModel";
    }
}
