/*
 * Fills a header row's title and body from the HeaderItem currently bound to the holder. The
 * adapter runs it each time the row is bound.
 */
package app.mindfulness.list;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.ui.binding.MindfulnessHeadBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderBindingAction extends Lambda<Unit> implements Function1<List<? extends Object>, Unit> {
    /**
     * The holder is captured at creation, and getItem() reads whatever item is bound at call time,
     * so a recycled holder shows its newest item.
     */
    public final AdapterDelegateViewBindingViewHolder<ListItem.HeaderItem, MindfulnessHeadBinding> holder;

    public HeaderBindingAction(AdapterDelegateViewBindingViewHolder<ListItem.HeaderItem, MindfulnessHeadBinding> adapterDelegateViewBindingViewHolder) {
        super(1);
        this.holder = adapterDelegateViewBindingViewHolder;
    }

    @Override
    public final Unit invoke(List<? extends Object> list) {
        bindItem(list);
        return Unit.INSTANCE;
    }

    public final void bindItem(List<? extends Object> list) {
        // The payload list is only checked for null and is otherwise ignored, so partial-payload
        // updates rebind both texts.
        Intrinsics.checkNotNullParameter(list, "it");
        this.holder.getBinding().titleView.setText(this.holder.getItem().getTitle());
        this.holder.getBinding().bodyView.setText(this.holder.getItem().getBody());
    }
}
