/*
 * A fixed set of sleep recommendation categories, each holding three resource ids and an image
 * address. Declaration order sets the order in which they are listed.
 */
package calm.meditation.mindfulness.recommends;

import decor.ViewIds;

/**
 * Each category pairs a label, title and subtitle string id with a remote image address.
 */
public enum RecommendCategory {
    /**
     * The first argument, an icon id, is stored as labelRes.
     */
    CAFFEINE(ViewIds.caffeineIcon, ViewIds.caffeineTitle, ViewIds.caffeineSubtitle,
            "https://storage.sleepapp.example/content/recommendation_caffeine.jpg"),
    ILLUMINATION(ViewIds.illuminationIcon, ViewIds.illuminationTitle, ViewIds.illuminationSubtitle,
            "https://storage.sleepapp.example/content/recommendation_illuminate.jpg"),
    SMARTPHONE(ViewIds.smartphoneIcon, ViewIds.smartphoneTitle, ViewIds.smartphoneSubtitle,
            "https://storage.sleepapp.example/content/recommendation_smartphone.jpg"),
    VIDEO(ViewIds.videoIcon, ViewIds.videoTitle, ViewIds.videoSubtitle,
            "https://storage.sleepapp.example/content/recommendation_watching_video.jpg"),
    IDEAL_SLEEP(ViewIds.idealSleepIcon, ViewIds.idealSleepTitle, ViewIds.idealSleepSubtitle,
            "https://storage.sleepapp.example/content/recommendation_perfect_bedtime.jpg");

    public final int labelRes;
    public final int titleRes;
    public final int subtitleRes;
    /**
     * A remote https address rather than a bundled resource.
     */
    public final String imageUrl;

    /**
     * Values are stored exactly as given, with no validation.
     */
    RecommendCategory(final int labelRes, final int titleRes, final int subtitleRes, final String imageUrl) {
        this.labelRes = labelRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.imageUrl = imageUrl;
    }

    public final int getSubtitleRes() {
        return subtitleRes;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getLabelRes() {
        return labelRes;
    }
}
