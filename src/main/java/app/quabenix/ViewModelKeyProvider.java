/*
 * Returns the class-name string from ViewModelClassName after Dagger's null check for provides
 * methods.
 */
package app.quabenix;

import dagger.internal.Factory;

public final class ViewModelKeyProvider {
    public static String get() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelClassName.get());
    }
}
