/*
 * Holds one fixed int constant for shared reference elsewhere.
 */
package app.meditation;

public final class DrawableIds {
    public static final int drawableId = 0x7f080121;
}
