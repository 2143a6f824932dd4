/*
 * Copies view ids from the app's R class into int constants. Each field takes the R.id value of
 * the same name, so mood screen code can look up views without importing R.
 */
package app.data.mood;

import calm.meditation.mindfulness.R;

/**
 * View ids of the app/binding layouts (mood screens).
 */
public final class IdRes {
    public static final int heading = R.id.heading;
    public static final int submit = R.id.submit;
    /**
     * This is the id that FragmentChooseMoodBinding.bind searches for. A layout that lacks a view
     * with this id makes that bind throw.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int footer = R.id.footer;
    public static final int firstInput = R.id.firstInput;
    public static final int label = R.id.label;
    public static final int secondInput = R.id.secondInput;
    public static final int error = R.id.error;
    public static final int icon = R.id.icon;
    public static final int text = R.id.text;
    public static final int image = R.id.image;
    public static final int subtitle = R.id.subtitle;
    public static final int button = R.id.button;
    public static final int appBar = R.id.appBar;
    public static final int title = R.id.title;
    public static final int progress = R.id.progress;
    public static final int toolbar = R.id.toolbar;
    public static final int layout = R.id.layout;
    public static final int pager = R.id.pager;
    public static final int header = R.id.header;
}
