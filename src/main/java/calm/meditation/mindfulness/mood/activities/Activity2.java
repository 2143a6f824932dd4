/*
 * Maps each of nine activity categories to an icon resource id and a label resource id from
 * DrawableIds and StringIds. Both ids are fixed per constant and can be read through the public
 * fields or the getters.
 */
package calm.meditation.mindfulness.mood.activities;

import app.data.mood.DrawableIds;
import app.data.mood.StringIds;

public enum Activity2 {

    /**
     * Declaration order sets ordinal() and values() order, so inserting or reordering constants
     * shifts the ordinals of every constant after it.
     */
    WORK("work", DrawableIds.work, StringIds.work),

    FAMILY("family", DrawableIds.family, StringIds.family),

    FRIENDS("friends", DrawableIds.friends, StringIds.friends),

    SCHOOL("school", DrawableIds.school, StringIds.school),

    RELATIONSHIP("relationship", DrawableIds.relationship, StringIds.relationship),

    FLIGHT("flight", DrawableIds.flight, StringIds.flight),

    FOOD("food", DrawableIds.food, StringIds.food),

    EXERCISE("exercise", DrawableIds.exercise, StringIds.exercise),

    HEALTH("health", DrawableIds.health, StringIds.health);

    public final int iconRes;

    public final int labelRes;

    // The key is passed by every constant but not stored.
    Activity2(String key, int iconRes, int labelRes) {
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
