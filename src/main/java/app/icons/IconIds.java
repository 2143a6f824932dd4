package app.icons;

import calm.meditation.mindfulness.R;

/**
 * Icons of the picker rows.
 */
public final class IconIds {
    public static final int REMOVE = R.drawable.ic_remove;
}
