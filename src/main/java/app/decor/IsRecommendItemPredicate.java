/*
 * Three-argument function that decides whether a list item belongs to the recommendation delegate.
 * Only RecommendCategory instances match, so a null item yields false. The list must be non-null,
 * and the position is ignored.
 */
package app.decor;

import java.util.List;

import calm.meditation.mindfulness.recommends.RecommendCategory;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsRecommendItemPredicate extends Lambda<Boolean> implements Function3<Object, List<? extends Object>, Integer, Boolean> {

    public IsRecommendItemPredicate() {
        super(3);
    }

    @Override
    public Boolean invoke(Object item, List<? extends Object> items, Integer position) {
        Intrinsics.checkNotNullParameter(items, "$noName_1");
        return item instanceof RecommendCategory;
    }
}
