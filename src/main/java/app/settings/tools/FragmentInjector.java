package app.settings.tools;

import calm.meditation.mindfulness.ui.stat.favourite.MainFavouriteFragment;

/**
 * The object returned by generatedComponent() must implement this interface, or inject() throws a
 * ClassCastException.
 */
public interface FragmentInjector {
    void injectFragment(MainFavouriteFragment favouriteFragment);
}
