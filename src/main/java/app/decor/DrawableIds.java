package app.decor;

/**
 * Plain int constants; code using them depends on the exact values.
 */
public final class DrawableIds {

    public static final int DRAWABLE_1 = 2131230974;

    public static final int DRAWABLE_2 = 2131231110;
}
