/*
 * Layout resource id constants; PayloadBinder inflates feelingsItemLayout once per sub-item
 * string.
 */
package feelings.ui;

public final class LayoutIds {
	public static final int headerLayout;
	public static final int subItemLayout;
	public static final int feelingsItemLayout;

	static {
		headerLayout = 2131558432;
		subItemLayout = 2131558531;
		feelingsItemLayout = 2131558532;
	}
}
