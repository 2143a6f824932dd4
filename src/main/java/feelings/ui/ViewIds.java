package feelings.ui;

import calm.meditation.mindfulness.R;

/**
 * View ids of the feelings rows.
 */
public final class ViewIds {
    public static final int subItemText = R.id.sub_item_text;
}
