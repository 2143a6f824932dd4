package core;

import calm.meditation.mindfulness.R;

/**
 * Colours of the breath screen.
 */
public final class ColorIds {
    public static final int primary = R.color.color_primary;
}
