package app.more.model;

import java.util.List;

import yh.q_2;

import zh.k_2;
import zh.l_2;

/**
 * Claims a row by the item's type alone, matching only MoreEvent.MoreItem; position plays no part.
 */
public final class MainMoreItemPredicate
        extends l_2
        implements q_2 {

    @Override
    public Object invoke(Object t, Object list, Object num) {
        int intValue = ((Number) num).intValue();
        k_2.e((List) list, "$noName_1");
        return t instanceof MoreEvent.MoreItem;
    }

    public MainMoreItemPredicate() {
        super(3);
    }
}
