/*
 * Holds three dimension resource id constants, each assigned once in the static initializer.
 */
package feelings.ui;

public final class DimenIds {
	public static final int spacingSmall;
	public static final int spacingMedium;
	public static final int spacingLarge;

	static {
		spacingSmall = 2131165279;
		spacingMedium = 2131165389;
		spacingLarge = 2131165391;
	}
}
