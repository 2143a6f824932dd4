/*
 * Decides which items the delegate handles: only FeelingsItem.Group, whatever the list or
 * position.
 */
package feelings.ui;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ItemPredicate extends Lambda implements Function3 {
    public final boolean isGroup(Object item, List items, int position) {
        return item instanceof FeelingsItem.Group;
    }

    @Override
    public Object invoke(Object item, Object items, Object position) {
        // Unboxes the position from the untyped Function3 call and boxes the boolean result.
        return isGroup(item, (List) items, ((Number) position).intValue());
    }

    public ItemPredicate() {
        super(3);
    }
}
