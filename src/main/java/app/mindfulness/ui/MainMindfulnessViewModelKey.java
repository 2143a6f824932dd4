/*
 * Supplies the view model key string, checked non-null, through a Dagger factory or a static call.
 */
package app.mindfulness.ui;

public final class MainMindfulnessViewModelKey implements dagger.internal.Factory<String> {
    @Override
    public String get() {
        return getViewModelKey();
    }

    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MainMindfulnessViewModelInfo.getClassName());
    }
}
