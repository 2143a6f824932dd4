/*
 * Dagger factory that supplies the StatViewModel class name as a string and fails if it is null.
 */
package app.stat;

public final class StatViewModelKeyProvider implements dagger.internal.Factory<String> {
    @Override
    public String get() {
        return getViewModelKey();
    }

    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(StatViewModelNames.getViewModelClassName());
    }
}
