package app.ui.research;

import kg.b_2;

public final class ResearchViewModelKey implements b_2<String> {

    /**
     * The key is derived from the class name string, so it changes whenever that string does.
     */
    public static String getKey() {
        return kg.d_2.d(ResearchViewModelClassName.getViewModelClassName());
    }
}
