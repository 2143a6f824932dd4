package app.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppRatingViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return getKey();
    }

    public static String getKey() {
        // The key is whatever Preconditions.checkNotNullFromProvides derives from the rating view model's class name.
        return Preconditions.checkNotNullFromProvides(AppRatingViewModelName.getClassName());
    }
}
