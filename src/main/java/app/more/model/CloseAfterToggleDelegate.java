/*
 * Builds the list adapter delegate for the close-after switch row and holds the callback that
 * receives its toggles. createAdapterDelegate combines four parts. CloseAfterViewFactory inflates
 * the row binding, CloseAfterPredicate claims CloseWithMeditation items, CloseAfterInflaterFactory
 * supplies the inflater, and an initializer registers a CloseAfterBindingCallback on each new
 * holder. That callback reaches statusListener through getStatusListener whenever the user flips
 * the switch.
 */
package app.more.model;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.ui.binding.ItemMainMoreSwitchBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CloseAfterToggleDelegate {

    /**
     * Receives the new checked value on each user toggle; it is not called when a bind restores
     * the state.
     */
    public final Function1<Boolean, Unit> statusListener;

    public CloseAfterToggleDelegate(final Function1<? super Boolean, Unit> didStatusChangedListener) {
        Intrinsics.checkNotNullParameter(didStatusChangedListener, "didStatusChangedListener");
        this.statusListener = (Function1<Boolean, Unit>) didStatusChangedListener;
    }

    public static final Function1 getStatusListener(CloseAfterToggleDelegate delegate) {
        return delegate.statusListener;
    }

    /**
     * Each call returns a new delegate, but all of them report to this same listener.
     */
    public final com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<MoreEvent>> createAdapterDelegate() {
        final CloseAfterViewFactory viewFactory = CloseAfterViewFactory.instance;
        final Function1<AdapterDelegateViewBindingViewHolder<MoreEvent.CloseWithMeditation, ItemMainMoreSwitchBinding>, Unit>
                adapterDelegate =
                new Function1<AdapterDelegateViewBindingViewHolder<
                        MoreEvent.CloseWithMeditation,
                        ItemMainMoreSwitchBinding
                        >, Unit>() {

                    @Override
                    public Unit invoke(AdapterDelegateViewBindingViewHolder<
                            MoreEvent.CloseWithMeditation,
                            ItemMainMoreSwitchBinding
                            > holder) {
                        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
                        // Registered once per holder when it is created; the callback then runs on
                        // every bind of that holder.
                        holder.bind(
                                new CloseAfterBindingCallback(
                                        holder,
                                        CloseAfterToggleDelegate.this
                                )
                        );
                        return Unit.INSTANCE;
                    }
                };
        final CloseAfterPredicate isForViewType = new CloseAfterPredicate();

        final CloseAfterInflaterFactory inflaterFactory = CloseAfterInflaterFactory.instance;
        return new com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate<>(
                viewFactory,
                isForViewType,
                adapterDelegate,
                inflaterFactory);
    }
}
