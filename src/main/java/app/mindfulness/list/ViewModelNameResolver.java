/*
 * Dagger factory that provides the mindfulness view model's class name as a string from
 * ViewModelNameHolder.
 */
package app.mindfulness.list;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ViewModelNameResolver implements Factory<String> {
    @Override
    public String get() {
        return resolveViewModelName();
    }


    public static String resolveViewModelName() {
        // Throws if the provided name is null, as Dagger requires for non-null provisions.
        return Preconditions.checkNotNullFromProvides(ViewModelNameHolder.viewModelClassName());
    }
}
