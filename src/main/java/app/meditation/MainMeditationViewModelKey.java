package app.meditation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainMeditationViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return getKey();
    }

    public static String getKey() {
        // The key is whatever Preconditions.checkNotNullFromProvides derives from the view model's class name.
        return Preconditions.checkNotNullFromProvides(MainMeditationViewModelName.getClassName());
    }
}
