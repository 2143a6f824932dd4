/*
 * Groups the breath screen's six dimension resource ids as int constants; the values are ids, so
 * sizes in pixels come only from resolving them through Resources.
 */
package core;

import calm.meditation.mindfulness.R;

/**
 * Dimensions of the breath screen.
 */
public final class DimenIds {
    public static final int iconSize = R.dimen.breath_icon_size;
    public static final int startButtonHeight = R.dimen.breath_start_button_height;
    public static final int inset = R.dimen.breath_inset;
    public static final int thumbSize = R.dimen.breath_thumb_size;
    public static final int thumbMaskSize = R.dimen.breath_thumb_mask_size;
    public static final int strokeWidth = R.dimen.breath_stroke_width;
}
