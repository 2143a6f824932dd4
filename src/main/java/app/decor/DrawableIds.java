/*
 * Holds two integer constants under extra names. homeIndicator and ic_back share one value, and
 * divider takes the other.
 */
package app.decor;

public final class DrawableIds {

    public static final int DRAWABLE_1 = 2131230974;

    public static final int DRAWABLE_2 = 2131231110;
    public static final int divider = DRAWABLE_2;
    public static final int homeIndicator = DRAWABLE_1;
    public static final int ic_back = DRAWABLE_1;
}
