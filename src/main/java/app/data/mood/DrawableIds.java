/*
 * Copies drawable ids from the app's R class into int constants. Each field takes the R.drawable
 * value named ic_ plus the field's own name, so mood code can refer to icons through this holder
 * instead of R.
 */
package app.data.mood;

import calm.meditation.mindfulness.R;

/**
 * Icons of the mood activities and feelings, and the mood screen close icon.
 */
public final class DrawableIds {
    /**
     * The eighteen names from work to down match the StringIds label fields one for one, so one
     * key gives both an item's icon and its label.
     */
    public static final int work = R.drawable.ic_work;
    public static final int family = R.drawable.ic_family;
    public static final int friends = R.drawable.ic_friends;
    public static final int school = R.drawable.ic_school;
    public static final int relationship = R.drawable.ic_relationship;
    public static final int flight = R.drawable.ic_flight;
    public static final int food = R.drawable.ic_food;
    public static final int exercise = R.drawable.ic_exercise;
    public static final int health = R.drawable.ic_health;
    public static final int happy = R.drawable.ic_happy;
    public static final int blessed = R.drawable.ic_blessed;
    public static final int good = R.drawable.ic_good;
    public static final int confused = R.drawable.ic_confused;
    public static final int bored = R.drawable.ic_bored;
    public static final int awkward = R.drawable.ic_awkward;
    public static final int angry = R.drawable.ic_angry;
    public static final int anxious = R.drawable.ic_anxious;
    public static final int down = R.drawable.ic_down;
    public static final int close = R.drawable.ic_close;
}
