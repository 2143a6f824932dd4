/*
 * Copies string resource ids from the app's R class into int constants, so mood code can resolve
 * labels through this holder without importing R.
 */
package app.data.mood;

import calm.meditation.mindfulness.R;

/**
 * Labels of the mood activities, feelings and mood levels.
 */
public final class StringIds {
    /**
     * The eighteen names from work to down match the DrawableIds fields one for one, so the same
     * key gives an item's label and its icon.
     */
    public static final int work = R.string.work;
    public static final int family = R.string.family;
    public static final int friends = R.string.friends;
    public static final int school = R.string.school;
    public static final int relationship = R.string.relationship;
    public static final int flight = R.string.flight;
    public static final int food = R.string.food;
    public static final int exercise = R.string.exercise;
    public static final int health = R.string.health;
    public static final int happy = R.string.happy;
    public static final int blessed = R.string.blessed;
    public static final int good = R.string.good;
    public static final int confused = R.string.confused;
    public static final int bored = R.string.bored;
    public static final int awkward = R.string.awkward;
    public static final int angry = R.string.angry;
    public static final int anxious = R.string.anxious;
    public static final int down = R.string.down;
    /**
     * Five mood level labels in order, first_mood to fifth_mood, followed by the general mood
     * string.
     */
    public static final int firstMood = R.string.first_mood;
    public static final int secondMood = R.string.second_mood;
    public static final int thirdMood = R.string.third_mood;
    public static final int fourthMood = R.string.fourth_mood;
    public static final int fifthMood = R.string.fifth_mood;
    public static final int mood = R.string.mood;
}
