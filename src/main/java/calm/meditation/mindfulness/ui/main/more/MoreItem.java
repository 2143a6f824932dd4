/*
 * Lists the four entries of the "more" menu, each pairing a title string resource with an icon
 * drawable. all() returns them in display-declaration order, ending with CONTACT_US.
 */
package calm.meditation.mindfulness.ui.main.more;

import calm.meditation.mindfulness.R;

public enum MoreItem {
    STRESS_TEST(R.string.more_stress_test, R.drawable.ic_stress_test),
    TECHNIQUES_FOR_SLEEPING(R.string.more_techniques_sleeping, R.drawable.ic_techniques_sleeping),
    PSYCHO_EDUCATION(R.string.more_psycho_education, R.drawable.ic_psycho_education),
    CONTACT_US(R.string.action_contact_us, R.drawable.ic_more_tinted);

    public final int iconRes;
    public final int titleRes;

    /**
     * Arguments come title first, icon second, the reverse of the field declaration order, so keep
     * the constant arguments in this order.
     */
    MoreItem(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public static final MoreItem[] all() {
        return new MoreItem[]{STRESS_TEST, TECHNIQUES_FOR_SLEEPING, PSYCHO_EDUCATION, CONTACT_US};
    }

}
