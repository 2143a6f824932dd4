package app.meditation;

import kg.b_2;
import kg.d_2;

public final class MainMeditationViewModelKey implements b_2<String> {
    public static String getKey() {
        // The key is whatever d_2.d derives from the view model's class name.
        return d_2.d(MainMeditationViewModelName.getClassName());
    }
}
