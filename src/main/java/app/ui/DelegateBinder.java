/*
 * A singleton lambda that sets up each header view holder by registering a TitleBinder on it, so
 * that every bind sets the header title. invoke only forwards to configure and returns Unit.
 */
package app.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.ui.binding.MusicHeaderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DelegateBinder extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<MusicListItem.HeaderItem, MusicHeaderBinding>, Unit> {
    public static final DelegateBinder INSTANCE = new DelegateBinder();

    public final void configure(AdapterDelegateViewBindingViewHolder<MusicListItem.HeaderItem, MusicHeaderBinding> holder) {
        // Rejects a null holder with a Kotlin null-check exception that uses the receiver name.
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
        // Each holder gets its own TitleBinder that captures it, so the binder always reads that
        // holder's current item.
        Function1<List<? extends Object>, Unit> binder = new TitleBinder(holder);
        // Registers the callback that the holder runs each time it is bound, with the payload list
        // as its argument.
        holder.bind(binder);
    }

    @Override
    public Unit invoke(AdapterDelegateViewBindingViewHolder<MusicListItem.HeaderItem, MusicHeaderBinding> holder) {
        configure(holder);
        return Unit.INSTANCE;
    }

    /**
     * The arity 1 given to Lambda matches the single holder parameter of invoke.
     */
    public DelegateBinder() {
        super(1);
    }
}
