/*
 * Exposes the app theme's style resource id as a static field.
 */
package app.common;

import calm.meditation.mindfulness.R;

/**
 * Style resource id.
 */
public final class StyleIds {
    public static final int appTheme = R.style.AppTheme;
}
