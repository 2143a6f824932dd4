package resources;

import calm.meditation.mindfulness.R;

/**
 * Dimensions of the shared views.
 */
public final class Dimens {
    public static final int cornerRadius = R.dimen.corner_radius;
}
