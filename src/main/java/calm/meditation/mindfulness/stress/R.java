package calm.meditation.mindfulness.stress;

/**
 * The app resources under the names the stress test fragments use.
 */
public final class R {
    public static final class string {
        public static final int question_number = calm.meditation.mindfulness.R.string.question_number;
    }
    public static final class layout {
        public static final int fragment_stress_question = calm.meditation.mindfulness.R.layout.fragment_stress_question;
        public static final int fragment_stress_result = calm.meditation.mindfulness.R.layout.fragment_stress_result;
        public static final int fragment_stress_start = calm.meditation.mindfulness.R.layout.fragment_stress_start;
    }
    public static final class dimen {
        public static final int continue_button_margin = calm.meditation.mindfulness.R.dimen.continue_button_margin;
        public static final int continue_button_size = calm.meditation.mindfulness.R.dimen.continue_button_size;
    }
}
