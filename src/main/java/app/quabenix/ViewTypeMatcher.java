/*
 * Predicate that tells the picker delegate which entries it handles. It returns true exactly when
 * the entry is a PickerItem.Calm, whatever the list or position.
 */
package app.quabenix;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Проверяем, соответствует ли тип представления ViewHolder'а
public final class ViewTypeMatcher extends Lambda implements Function3 {

    public ViewTypeMatcher() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Generic entry point: it unboxes the position and forwards to the typed overload.
        return Boolean.valueOf(invoke(p1, (List) p2, ((Number) p3).intValue()));
    }

    public final boolean invoke(Object $this$adapterDelegate, List $noName_1, int $noName_2) {
        Intrinsics.checkNotNullParameter($noName_1, "$noName_1");
        return $this$adapterDelegate instanceof PickerItem.Calm;
    }
}
