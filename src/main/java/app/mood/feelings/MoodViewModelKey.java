package app.mood.feelings;

import dagger.internal.Factory;

/**
 * The view model key for the {@code FeelingsMoodViewModel}
 * class.
 */
public final class MoodViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return getViewModelName();
    }


    /**
     * Derived from MoodViewModelNames, so the key follows any change to that class name.
     */
    public static String getViewModelName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                MoodViewModelNames.getClassName()
        );
    }
}
