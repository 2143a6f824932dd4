/*
 * Immutable pairing of a Feeling with whether it is selected. The constructor rejects a null item
 * through the Kotlin null check.
 */
package app.mood.feelings;

import calm.meditation.mindfulness.mood.feelings.Feeling;

import kotlin.jvm.internal.Intrinsics;

public final class FeelingSelection {

    public final Feeling item;
    public final boolean selected;

    public FeelingSelection(
            Feeling item,
            boolean selected
    ) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.selected = selected;
    }

    public final Feeling getItem() {
        return item;
    }

    public final boolean isSelected() {
        return selected;
    }
}
