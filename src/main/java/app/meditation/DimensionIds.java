/*
 * Groups three fixed int constants under one class for shared reference.
 */
package app.meditation;

public final class DimensionIds {
    public static final int firstDimen = 0x7f0700ff;
    public static final int secondDimen = 0x7f070100;
    public static final int thirdDimen = 0x7f070101;
}
