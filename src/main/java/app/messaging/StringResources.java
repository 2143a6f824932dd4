package app.messaging;

import calm.meditation.mindfulness.R;

/**
 * String resource ids of the share text that ShareLinkFactory appends to a calm's description.
 */
public final class StringResources {
    public static final int shareTextOpening = R.string.share_text_opening;
    public static final int shareTextBody = R.string.share_text_body;
    public static final int shareTextDetails = R.string.share_text_details;
    public static final int shareTextClosing = R.string.share_text_closing;
}
