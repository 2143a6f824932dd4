/*
 * Holds four integer constants; only the third has a second name, fragment_main_recommends.
 */
package app.decor;

public final class LayoutIds {

    public static final int LAYOUT_1 = 2131558441;

    public static final int LAYOUT_2 = 2131558443;

    public static final int LAYOUT_3 = 2131558504;

    public static final int LAYOUT_4 = 2131558556;
    public static final int fragment_main_recommends = LAYOUT_3;
}
