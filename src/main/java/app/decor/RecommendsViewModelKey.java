/*
 * Dagger factory that provides the ViewModel class name from RecommendsViewModelNames. get
 * delegates to the static method, which rejects null.
 */
package app.decor;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class RecommendsViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return getViewModelKey();
    }

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(RecommendsViewModelNames.getViewModelClassName());
    }
}
