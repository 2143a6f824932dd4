/*
 * Holds three fixed int constants for shared reference elsewhere.
 */
package app.meditation;

public final class LayoutIds {
    public static final int firstLayout = 0x7f0d0023;
    public static final int secondLayout = 0x7f0d0065;
    public static final int thirdLayout = 0x7f0d0088;
}
