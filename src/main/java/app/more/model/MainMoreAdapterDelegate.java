package app.more.model;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.ui.binding.MoreItemBinding;

import calm.meditation.mindfulness.ui.main.more.MoreMenuItem;

import nh.w_2;

import yh.l_2;

import zh.k_2;

/**
 * Builds the list delegate for MoreEvent.MoreItem rows; a tap on a row passes that row's title to
 * clickListener.
 */
public final class MainMoreAdapterDelegate {

    public final l_2<MoreMenuItem, w_2> clickListener;

    public MainMoreAdapterDelegate(final l_2<? super MoreMenuItem, w_2> clickListener) {
        k_2.e(clickListener, "clickListener");
        this.clickListener = (l_2<MoreMenuItem, w_2>) clickListener;
    }

    /**
     * Static accessor used by MainMoreItemBindingCallback.onItemClick.
     */
    public static final l_2 getClickListener(MainMoreAdapterDelegate delegate) {
        return delegate.clickListener;
    }

    /**
     * Each call returns a new delegate; the view and inflater factories are shared instances,
     * while the predicate and bind block are new.
     */
    public final m7.c_2<List<MoreEvent>> createAdapterDelegate() {
        MainMoreViewFactory viewFactory = MainMoreViewFactory.instance;
        final l_2<AdapterDelegateViewBindingViewHolder<MoreEvent.MoreItem, MoreItemBinding>, w_2>
                adapterDelegate = new l_2<AdapterDelegateViewBindingViewHolder<
                MoreEvent.MoreItem,
                MoreItemBinding
                >, w_2>() {

            @Override
            public w_2 invoke(AdapterDelegateViewBindingViewHolder<
                    MoreEvent.MoreItem,
                    MoreItemBinding
                    > holder) {
                k_2.e(holder, "$this$adapterDelegateViewBinding");
                // The callback keeps the holder, not the item, so every bind reads whatever item
                // the holder holds at that time.
                holder.bind(new MainMoreItemBindingCallback(
                        holder,
                        MainMoreAdapterDelegate.this
                ));
                return w_2.a;
            }
        };
        MainMoreItemPredicate isForViewType = new MainMoreItemPredicate();

        MainMoreInflaterFactory inflaterFactory = MainMoreInflaterFactory.instance;
        return new m7.f_2<>(viewFactory, isForViewType, adapterDelegate, inflaterFactory);
    }
}
