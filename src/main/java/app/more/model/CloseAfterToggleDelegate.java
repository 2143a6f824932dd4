package app.more.model;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.ui.binding.ItemMainMoreSwitchBinding;

import nh.w_2;

import yh.l_2;

import zh.k_2;

/**
 * Builds the list delegate for MoreEvent.CloseWithMeditation rows; each switch toggle is passed to
 * statusListener as a boolean.
 */
public final class CloseAfterToggleDelegate {

    public final l_2<Boolean, w_2> statusListener;

    public CloseAfterToggleDelegate(final l_2<? super Boolean, w_2> didStatusChangedListener) {
        k_2.e(didStatusChangedListener, "didStatusChangedListener");
        this.statusListener = (l_2<Boolean, w_2>) didStatusChangedListener;
    }

    /**
     * Static accessor used by CloseAfterBindingCallback.onCheckedChanged.
     */
    public static final l_2 getStatusListener(CloseAfterToggleDelegate delegate) {
        return delegate.statusListener;
    }

    /**
     * Each call returns a new delegate; the view and inflater factories are shared instances,
     * while the predicate and bind block are new.
     */
    public final m7.c_2<List<MoreEvent>> createAdapterDelegate() {
        final CloseAfterViewFactory viewFactory = CloseAfterViewFactory.instance;
        final l_2<AdapterDelegateViewBindingViewHolder<MoreEvent.CloseWithMeditation, ItemMainMoreSwitchBinding>, w_2>
                adapterDelegate =
                new l_2<AdapterDelegateViewBindingViewHolder<
                        MoreEvent.CloseWithMeditation,
                        ItemMainMoreSwitchBinding
                        >, w_2>() {

                    @Override
                    public w_2 invoke(AdapterDelegateViewBindingViewHolder<
                            MoreEvent.CloseWithMeditation,
                            ItemMainMoreSwitchBinding
                            > holder) {
                        k_2.e(holder, "$this$adapterDelegateViewBinding");
                        // The callback keeps the holder and the delegate, so each bind reads the
                        // holder's current item and reports toggles to this delegate.
                        holder.bind(
                                new CloseAfterBindingCallback(
                                        holder,
                                        CloseAfterToggleDelegate.this
                                )
                        );
                        return w_2.a;
                    }
                };
        final CloseAfterPredicate isForViewType = new CloseAfterPredicate();

        final CloseAfterInflaterFactory inflaterFactory = CloseAfterInflaterFactory.instance;
        return new m7.f_2<>(
                viewFactory,
                isForViewType,
                adapterDelegate,
                inflaterFactory);
    }
}
