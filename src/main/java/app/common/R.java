package app.common;

/**
 * The app resources under the names the notification channels use.
 */
public final class R {
    public static final class string {
        public static final int meditation_channel_title = calm.meditation.mindfulness.R.string.meditation_channel_title;
    }
}
