package calm.meditation.mindfulness.mood;

/**
 * The app resources under the names the mood fragments use.
 */
public final class R {
    public static final class dimen {
        public static final int icon_small = calm.meditation.mindfulness.R.dimen.icon_small;
    }
}
