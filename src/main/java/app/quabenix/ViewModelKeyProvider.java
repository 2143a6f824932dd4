package app.quabenix;

import kg.b_2;

public final class ViewModelKeyProvider implements b_2<String> {
    public static String get() {
        // Derived only from ViewModelClassName, so changing that string changes the key.
        return kg.d_2.d(ViewModelClassName.get());
    }
}
