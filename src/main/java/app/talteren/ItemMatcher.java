/*
 * Predicate for the volume list delegate. It accepts an entry exactly when it is a VolumeItem and
 * ignores the list and position arguments.
 */
package app.talteren;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Класс для проверки типа элемента
public final class ItemMatcher extends Lambda implements Function3 {

    public ItemMatcher() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Generic entry point: it unboxes the position and delegates to the typed method.
        return Boolean.valueOf(invoke(p1, (List) p2, ((Number) p3).intValue()));
    }

    public final boolean invoke(Object $this$adapterDelegate, List $noName_1, int $noName_2) {
        Intrinsics.checkNotNullParameter($noName_1, "$noName_1");
        return $this$adapterDelegate instanceof VolumeItem;
    }
}
