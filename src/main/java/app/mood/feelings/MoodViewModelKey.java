package app.mood.feelings;

import kg.b_2;

/**
 * The view model key for the {@code FeelingsMoodViewModel}
 * class.
 */
public final class MoodViewModelKey implements b_2<String> {

    /**
     * Derived from MoodViewModelNames, so the key follows any change to that class name.
     */
    public static String getViewModelName() {
        return kg.d_2.d(
                MoodViewModelNames.getClassName()
        );
    }
}
