/*
 * Drawable ids of the breath screen: the two sound-toggle states and the moon icon.
 */
package core;

import calm.meditation.mindfulness.R;

/**
 * Icons of the breath screen.
 */
public final class IconIds {
    public static final int soundOn = R.drawable.ic_sound_on;
    public static final int soundOff = R.drawable.ic_sound_off;
    public static final int moon = R.drawable.ic_moon;
}
