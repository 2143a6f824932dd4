/*
 * Re-exposes thirteen generated view ids as public static final ints; each field only copies its
 * R.id constant, so a renamed or removed id in the layouts stops compilation here.
 */
package v4;

import calm.meditation.mindfulness.R;

/**
 * View ids of the app/ui/binding2 layouts (stress screens).
 */
public final class ViewIds {
    public static final int imageButton = R.id.imageButton;
    public static final int container = R.id.container;
    public static final int frame = R.id.frame;
    public static final int image = R.id.image;
    public static final int label = R.id.label;
    public static final int button = R.id.button;
    public static final int title = R.id.title;
    public static final int text = R.id.text;
    public static final int progressIndicator = R.id.progressIndicator;
    public static final int subtitle = R.id.subtitle;
    public static final int firstRadio = R.id.firstRadio;
    public static final int secondRadio = R.id.secondRadio;
    public static final int list = R.id.list;
}
