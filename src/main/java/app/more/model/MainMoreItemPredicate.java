/*
 * Claims list items for the More row delegate: true only for MoreEvent.MoreItem instances, at any
 * position and for any list; the list must be non-null.
 */
package app.more.model;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainMoreItemPredicate
        extends Lambda
        implements Function3 {

    @Override
    public Object invoke(Object t, Object list, Object num) {
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter((List) list, "$noName_1");
        return t instanceof MoreEvent.MoreItem;
    }

    public MainMoreItemPredicate() {
        super(3);
    }
}
