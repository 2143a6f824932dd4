/*
 * Copies layout ids from the app's R class. Most field names drop the mood_ prefix of the layout
 * name.
 */
package app.data.mood;

import calm.meditation.mindfulness.R;

/**
 * Layouts of the app/binding bindings (mood screens).
 */
public final class LayoutRes {
    public static final int iconText = R.layout.mood_icon_text;
    public static final int imageText = R.layout.mood_image_text;
    public static final int listScreen = R.layout.mood_list_screen;
    public static final int overlay = R.layout.mood_overlay;
    public static final int pager = R.layout.mood_pager;
    public static final int text = R.layout.mood_text;
    /**
     * This is the layout that FragmentChooseMoodBinding.inflate inflates.
     */
    public static final int fragmentChooseMood = R.layout.fragment_choose_mood;
    public static final int fragment_activities_mood = R.layout.fragment_activities_mood;
}
