/*
 * Holds a small and a large trophy drawable resource id for shared use.
 */
package app.data.mood;

import calm.meditation.mindfulness.R;

/**
 * Drawable resource ids.
 */
public final class IconIds {
    public static final int iconSmall = R.drawable.ic_trophy;

    public static final int iconLarge = R.drawable.ic_trophy_large;
}
