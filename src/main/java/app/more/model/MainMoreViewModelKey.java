/*
 * Provides MainMoreViewModelName's class name string as a non-null key; get and getKey return the
 * same value.
 */
package app.more.model;

public final class MainMoreViewModelKey implements dagger.internal.Factory<String> {
    @Override
    public String get() {
        return getKey();
    }


    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MainMoreViewModelName.getClassName());
    }
}
