/*
 * Selects meditation rows: the delegate claims a position only when its item is a MeditationItem.
 */
package app.mindfulness.list;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class MeditationViewTypeCheck extends Lambda<Boolean> implements Function3<Object, List<? extends ListItem>, Integer, Boolean> {

    public MeditationViewTypeCheck() {
        super(3);
    }

    @Override
    public Boolean invoke(Object item, List<? extends ListItem> noName_1, Integer noName_2) {
        return item instanceof ListItem.MeditationItem;
    }
}
