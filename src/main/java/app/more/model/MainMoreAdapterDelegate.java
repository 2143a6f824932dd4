/*
 * createAdapterDelegate assembles the row delegate from four parts: MainMoreViewFactory for
 * inflation, MainMoreItemPredicate to claim MoreEvent.MoreItem items, MainMoreInflaterFactory for
 * the inflater, and an initializer that attaches a MainMoreItemBindingCallback to each new holder.
 * The callback reads clickListener through getClickListener, so every row built by any delegate
 * from this object shares one listener.
 */
package app.more.model;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.ui.binding.MoreItemBinding;

import calm.meditation.mindfulness.ui.main.more.MoreItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the list delegate for MoreEvent.MoreItem rows; a tap on a row passes that row's entry to
 * clickListener.
 */
public final class MainMoreAdapterDelegate {

    /**
     * Checked non-null on construction; the cast narrows the wildcard type without changing the
     * object.
     */
    public final Function1<MoreItem, Unit> clickListener;

    public MainMoreAdapterDelegate(final Function1<? super MoreItem, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (Function1<MoreItem, Unit>) clickListener;
    }

    public static final Function1 getClickListener(MainMoreAdapterDelegate delegate) {
        return delegate.clickListener;
    }

    /**
     * Builds a new delegate object on every call; the inflating parts are shared singletons and
     * the predicate holds no state.
     */
    public final com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<MoreEvent>> createAdapterDelegate() {
        MainMoreViewFactory viewFactory = MainMoreViewFactory.instance;
        final Function1<AdapterDelegateViewBindingViewHolder<MoreEvent.MoreItem, MoreItemBinding>, Unit>
                adapterDelegate = new Function1<AdapterDelegateViewBindingViewHolder<
                MoreEvent.MoreItem,
                MoreItemBinding
                >, Unit>() {

            @Override
            public Unit invoke(AdapterDelegateViewBindingViewHolder<
                    MoreEvent.MoreItem,
                    MoreItemBinding
                    > holder) {
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
                // Runs once per created holder; the callback registered here runs again on every
                // bind.
                holder.bind(new MainMoreItemBindingCallback(
                        holder,
                        MainMoreAdapterDelegate.this
                ));
                return Unit.INSTANCE;
            }
        };
        MainMoreItemPredicate isForViewType = new MainMoreItemPredicate();

        MainMoreInflaterFactory inflaterFactory = MainMoreInflaterFactory.instance;
        return new com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate<>(viewFactory, isForViewType, adapterDelegate, inflaterFactory);
    }
}
