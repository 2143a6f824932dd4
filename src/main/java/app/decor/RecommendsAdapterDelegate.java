/*
 * Builds the list adapter delegate for recommendation rows and keeps the callback to run when a
 * row is tapped. createAdapterDelegate combines four parts: ViewBindingCreator to inflate each
 * row, IsRecommendItemPredicate to pick RecommendCategory items, InflaterProvider for inflaters,
 * and an initializer that attaches an ItemBinder, which calls openListener on click.
 */
package app.decor;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import calm.meditation.mindfulness.recommends.RecommendCategory;

import databinding.RecommendsItemBinding;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendsAdapterDelegate {

    @SuppressWarnings("unchecked")
    public RecommendsAdapterDelegate(final Function1<? super RecommendCategory, Unit> openListener){
        Intrinsics.checkNotNullParameter(openListener, "openListener");
        // The cast only narrows the wildcard: a function that accepts a supertype of
        // RecommendCategory also accepts RecommendCategory.
        this.openListener = (Function1<RecommendCategory, Unit>) openListener;
    }

    public final Function1<RecommendCategory, Unit> openListener;

    public static final Function1 getOpenListener(RecommendsAdapterDelegate delegate) {
        return delegate.openListener;
    }

    public final AdapterDelegate<List<RecommendCategory>> createAdapterDelegate(){

        // Runs once per created view holder and registers an ItemBinder, whose bindItem then runs
        // on every bind.
        Function1<AdapterDelegateViewBindingViewHolder<RecommendCategory, RecommendsItemBinding>, Unit> itemBinder = new Function1<AdapterDelegateViewBindingViewHolder<RecommendCategory, RecommendsItemBinding>, Unit>() {
            @Override
            public Unit invoke(AdapterDelegateViewBindingViewHolder<RecommendCategory, RecommendsItemBinding> binder) {
                Intrinsics.checkNotNullParameter(binder, "$this$adapterDelegateViewBinding");
                binder.bind(new ItemBinder(binder, RecommendsAdapterDelegate.this));
                return Unit.INSTANCE;
            }
        };

        IsRecommendItemPredicate isRecommendWiki = new IsRecommendItemPredicate();
        // Each call returns a new delegate instance.
        return new DslViewBindingListAdapterDelegate<>(ViewBindingCreator.INSTANCE, isRecommendWiki, itemBinder, InflaterProvider.INSTANCE);
    }
}
