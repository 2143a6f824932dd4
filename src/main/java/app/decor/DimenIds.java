/*
 * Holds two integer constants and gives each a second name: dividerLeftInset and
 * dividerRightInset.
 */
package app.decor;

public final class DimenIds {

    public static final int DIMEN_1 = 2131165670;

    public static final int DIMEN_2 = 2131165673;
    public static final int dividerLeftInset = DIMEN_1;
    public static final int dividerRightInset = DIMEN_2;
}
