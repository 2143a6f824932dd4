/*
 * Supplies the fixed, fully qualified class name that RecommendsViewModelKey provides.
 */
package app.decor;

public final class RecommendsViewModelNames {

    public static String getViewModelClassName() {
        return "calm.meditation.mindfulness.recommends.MainRecommendsViewModel";
    }
}
