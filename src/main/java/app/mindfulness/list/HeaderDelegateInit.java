/*
 * Runs once for each created header view holder and registers a HeaderBindingAction as that
 * holder's bind callback. The delegate calls invoke after inflation, and every later binding
 * reuses the registered action.
 */
package app.mindfulness.list;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.ui.binding.MindfulnessHeadBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderDelegateInit extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<ListItem.HeaderItem, MindfulnessHeadBinding>, Unit> {
    /**
     * Holds no state, so one shared instance serves every holder.
     */
    public static final HeaderDelegateInit INSTANCE = new HeaderDelegateInit();

    public HeaderDelegateInit() {
        super(1);
    }

    @Override
    public final Unit invoke(AdapterDelegateViewBindingViewHolder<ListItem.HeaderItem, MindfulnessHeadBinding> adapterDelegateViewBindingViewHolder) {
        setupBinding(adapterDelegateViewBindingViewHolder);
        return Unit.INSTANCE;
    }

    public final void setupBinding(AdapterDelegateViewBindingViewHolder<ListItem.HeaderItem, MindfulnessHeadBinding> adapterDelegateViewBindingViewHolder) {
        Intrinsics.checkNotNullParameter(adapterDelegateViewBindingViewHolder, "$this$adapterDelegateViewBinding");
        // The action keeps a reference to this holder, so on each bind it can read the bound item
        // and the binding.
        adapterDelegateViewBindingViewHolder.bind(new HeaderBindingAction(adapterDelegateViewBindingViewHolder));
    }
}
