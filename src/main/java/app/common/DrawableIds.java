/*
 * Exposes one drawable resource id to other code as a static field.
 */
package app.common;

import calm.meditation.mindfulness.R;

/**
 * Drawable resource id.
 */
public final class DrawableIds {
    public static final int imageResId = R.drawable.bg_gray_border;
}
