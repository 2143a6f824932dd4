/*
 * Maps each of nine feelings to an icon resource id and a label resource id from DrawableIds and
 * StringIds. The ids are exposed both as public final fields and through matching getters.
 */
package calm.meditation.mindfulness.mood.feelings;

import app.data.mood.DrawableIds;
import app.data.mood.StringIds;

public enum Feeling {

    /**
     * Declaration order sets ordinal() and values() order, so reordering constants changes the
     * ordinals of those that follow.
     */
    HAPPY("happy", DrawableIds.happy, StringIds.happy),

    BLESSED("blessed", DrawableIds.blessed, StringIds.blessed),

    GOOD("good", DrawableIds.good, StringIds.good),

    CONFUSED("confused", DrawableIds.confused, StringIds.confused),

    BORED("bored", DrawableIds.bored, StringIds.bored),

    AWKWARD("awkward", DrawableIds.awkward, StringIds.awkward),

    ANGRY("angry", DrawableIds.angry, StringIds.angry),

    ANXIOUS("anxious", DrawableIds.anxious, StringIds.anxious),

    DOWN("down", DrawableIds.down, StringIds.down);

    public final int iconRes;

    public final int labelRes;

    // The key is passed by every constant but not stored.
    Feeling(String key, int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getLabelRes() {
        return labelRes;
    }

}
