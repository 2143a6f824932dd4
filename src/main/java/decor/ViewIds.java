/*
 * Collects string resource ids for five sleep tips, in groups of three fields each: icon, title
 * and subtitle. Code can refer to these names instead of R.string. The class holds no state and
 * has no methods.
 */
package decor;

import calm.meditation.mindfulness.R;

/**
 * Texts of the sleep tips (RecommendCategory): short title, heading and description.
 */
public final class ViewIds {
    /**
     * Each tip occupies three consecutive fields; caffeine is the first of the five groups.
     */
    public static final int caffeineIcon = R.string.caffeine_icon;
    public static final int caffeineTitle = R.string.caffeine_title;
    public static final int caffeineSubtitle = R.string.caffeine_subtitle;
    public static final int illuminationIcon = R.string.illumination_icon;
    public static final int illuminationTitle = R.string.illumination_title;
    public static final int illuminationSubtitle = R.string.illumination_subtitle;
    public static final int smartphoneIcon = R.string.smartphone_icon;
    public static final int smartphoneTitle = R.string.smartphone_title;
    public static final int smartphoneSubtitle = R.string.smartphone_subtitle;
    public static final int videoIcon = R.string.video_icon;
    public static final int videoTitle = R.string.video_title;
    public static final int videoSubtitle = R.string.video_subtitle;
    /**
     * Last group; its three ids follow the same icon, title and subtitle order.
     */
    public static final int idealSleepIcon = R.string.ideal_sleep_icon;
    public static final int idealSleepTitle = R.string.ideal_sleep_title;
    public static final int idealSleepSubtitle = R.string.ideal_sleep_subtitle;
}
