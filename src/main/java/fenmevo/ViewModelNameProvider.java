package fenmevo;

import kg.b_2;

/** Provides the key that names the duration view model. */
public final class ViewModelNameProvider implements b_2<String> {

    public ViewModelNameProvider() {
    }

    /**
     * Derived from ViewModelNames, so both keys change together with the class name.
     */
    public static String getViewModelName() {
        return kg.d_2.d(ViewModelNames.getViewModelClassName());
    }
}
