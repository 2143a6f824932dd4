package app.rating;

import kg.b_2;
import kg.d_2;

public final class AppRatingViewModelKey implements b_2<String> {
    public static String getKey() {
        // The key is whatever d_2.d derives from the rating view model's class name.
        return d_2.d(AppRatingViewModelName.getClassName());
    }
}
