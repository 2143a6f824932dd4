package calm.meditation.mindfulness.mood;

/**
 * The app resources under the names the mood fragments use.
 */
public final class R {
    public static final class layout {
        public static final int fragment_feelings_mood = calm.meditation.mindfulness.R.layout.fragment_feelings_mood;
    }
    public static final class dimen {
        public static final int icon_small = calm.meditation.mindfulness.R.dimen.icon_small;
    }
}
