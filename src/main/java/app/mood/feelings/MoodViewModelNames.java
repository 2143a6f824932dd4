/*
 * Supplies the class name string that MoodViewModelKey hands out through Dagger.
 */
package app.mood.feelings;

public final class MoodViewModelNames {

    public static String getClassName() {
        return "calm.meditation.mindfulness.mood.feelings.FeelingsMoodViewModel";
    }
}
