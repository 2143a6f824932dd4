/*
 * Holds the chevron drawable resource id, assigned in a static initializer.
 */
package feelings.ui;

public final class DrawableIds {
  public static final int chevronIcon;

  static {
    chevronIcon = 2131231110;
  }
}
