/*
 * Binds a MoreEvent.MoreItem row on each bind of its holder. invoke takes the payload list and
 * calls bindItem, which fills the icon and title from the item's resource ids and sets a click
 * listener on the row root. A click goes through onItemClick, which reads the holder's current
 * item at click time and passes its entry to the owning MainMoreAdapterDelegate's click listener.
 */
package app.more.model;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.ui.binding.MoreItemBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainMoreItemBindingCallback extends
        Lambda
        implements kotlin.jvm.functions.Function1 {

    public final AdapterDelegateViewBindingViewHolder<
            MoreEvent.MoreItem,
            MoreItemBinding
            > holder;

    public final MainMoreAdapterDelegate delegate;

    public MainMoreItemBindingCallback(
            AdapterDelegateViewBindingViewHolder<
                    MoreEvent.MoreItem,
                    MoreItemBinding
                    > holder,
            MainMoreAdapterDelegate mainMoreAdapterDelegate) {
        super(1);
        this.holder = holder;
        this.delegate = mainMoreAdapterDelegate;
    }

    /**
     * Reads the item when clicked, not when bound, so a recycled holder reports the entry it shows
     * now.
     */
    public static final void onItemClick(
            MainMoreAdapterDelegate this$0,
            AdapterDelegateViewBindingViewHolder this_adapterDelegateViewBinding,
            View button
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_adapterDelegateViewBinding, "$this_adapterDelegateViewBinding");
        MainMoreAdapterDelegate.getClickListener(this$0).invoke(
                ((MoreEvent.MoreItem) this_adapterDelegateViewBinding.getItem())
                        .getEntry()
        );
    }

    public final void bindItem(List<? extends Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        holder.getBinding().iconView.setImageResource(holder.getItem().getIconRes());
        holder.getBinding().textView.setText(holder.getString(holder.getItem().getTitleRes()));
        // A new listener replaces the previous one on each bind, so a recycled row does not keep a
        // listener from its old item.
        holder.getBinding().getRoot().setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View it) {
                        onItemClick(delegate, holder, it);
                    }
                }
        );
    }

    @Override
    public Object invoke(Object list) {
        bindItem((List<? extends Object>) list);
        return Unit.INSTANCE;
    }
}
