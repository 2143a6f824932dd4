package v4;

import calm.meditation.mindfulness.R;

/**
 * Layouts of the app/ui/binding2 bindings (stress screens).
 */
public final class Layouts {
    public static final int header = R.layout.stress_header;
    public static final int imageText = R.layout.stress_image_text;
    public static final int radioGroup = R.layout.stress_radio_group;
}
