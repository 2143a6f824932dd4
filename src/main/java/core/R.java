package core;

/**
 * The app resources under the names the stress screen uses. Its fragment host is the header layout's frame.
 */
public final class R {
    public static final class anim {
        public static final int enter_animation = calm.meditation.mindfulness.R.anim.enter_animation;
        public static final int exit_animation = calm.meditation.mindfulness.R.anim.exit_animation;
    }
    public static final class id {
        public static final int fragment_container = calm.meditation.mindfulness.R.id.frame;
    }
}
