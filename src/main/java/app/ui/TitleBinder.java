/*
 * A per-holder bind callback that writes the bound HeaderItem's group name into the header
 * binding's titleLabel. DelegateBinder creates one for each holder and registers it, so it runs on
 * every bind.
 */
package app.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.ui.binding.MusicHeaderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitleBinder extends Lambda<Unit> implements Function1<List<? extends Object>, Unit> {
    public final AdapterDelegateViewBindingViewHolder<MusicListItem.HeaderItem, MusicHeaderBinding> holder;

    public final void bindTitle(List<? extends Object> it) {
        // The payload list is only null-checked; the title is always set in full whether or not
        // payloads are present.
        Intrinsics.checkNotNullParameter(it, "it");
        AdapterDelegateViewBindingViewHolder<MusicListItem.HeaderItem, MusicHeaderBinding> adapterDelegateViewBindingViewHolder = this.holder;
        // Reads the holder's item at bind time, not at construction time, so a recycled holder
        // shows the group name of its new item.
        adapterDelegateViewBindingViewHolder.getBinding().titleLabel.setText(
                adapterDelegateViewBindingViewHolder.getItem().getGroup().getName());

    }

    @Override
    public Unit invoke(List<? extends Object> it) {
        bindTitle(it);
        return Unit.INSTANCE;
    }

    public TitleBinder(AdapterDelegateViewBindingViewHolder<MusicListItem.HeaderItem, MusicHeaderBinding> holder) {
        super(1);
        this.holder = holder;
    }
}
