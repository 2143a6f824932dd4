package core;

import calm.meditation.mindfulness.R;

/**
 * Texts of the breath screen.
 */
public final class StringIds {
    public static final int labelRelax = R.string.label_relax;
}
