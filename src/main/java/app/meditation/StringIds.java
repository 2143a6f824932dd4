/*
 * Holds one fixed int constant for shared reference elsewhere.
 */
package app.meditation;

public final class StringIds {
    public static final int stringId = 0x7f110175;
}
