/*
 * Fixed catalogue of two promotions, each bundling a slug, a drawable, title and body string
 * resources, an impression URL and a click URL. Every value is set once in the constructor from
 * the constant arguments and is exposed unchanged through the public final fields and their
 * matching getters.
 */
package calm.meditation.mindfulness.ui.research;

import calm.meditation.mindfulness.R;

public enum ResearchPromotion {
    FEMALE(
        "female_fitness",
        R.drawable.female_fitness_promotion,
        R.string.female_promotion_title,
        R.string.female_promotion_body,
        "https://trk.mail.ru/i/z02wq9",
        "https://trk.mail.ru/c/z02wq9"
    ),
    FACEYOGA(
        "faceyoga",
        R.drawable.faceyoga_promotion,
        R.string.faceyoga_promotion_title,
        R.string.faceyoga_promotion_body,
        "https://trk.mail.ru/i/exgsz7",
        "https://trk.mail.ru/c/exgsz7"
    );

    public final int bodyRes;
    public final String clickUrl;
    public final int imageRes;
    public final String impressionUrl;
    public final String slug;
    public final int titleRes;

    /**
     * Arguments are positional in the order slug, image, title, body, impression URL, click URL,
     * so each constant above must list them in exactly that order or the fields get swapped
     * silently.
     */
    ResearchPromotion(String slug, int imageRes, int titleRes, int bodyRes, String impressionUrl, String clickUrl) {
        this.slug = slug;
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
        this.impressionUrl = impressionUrl;
        this.clickUrl = clickUrl;
    }

    public final int getBodyRes() {
        return this.bodyRes;
    }

    public final String getClickUrl() {
        return this.clickUrl;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final String getImpressionUrl() {
        return this.impressionUrl;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
