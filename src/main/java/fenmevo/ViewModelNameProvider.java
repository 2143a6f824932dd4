package fenmevo;

import dagger.internal.Factory;

/** Provides the key that names the duration view model. */
public final class ViewModelNameProvider implements Factory<String> {
    @Override
    public String get() {
        return getViewModelName();
    }


    public ViewModelNameProvider() {
    }

    /**
     * Derived from ViewModelNames, so both keys change together with the class name.
     */
    public static String getViewModelName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelNames.getViewModelClassName());
    }
}
