/*
 * Builds the single adapter delegate for the picker list. Entries that are PickerItem.Calm get a
 * PickerItemBinding row inflated through ViewBindingInflater. Each new view holder receives a
 * PickerItemBinder, which fills the row and routes clicks back to the stored listener with the
 * item's content and a flag telling whether the row is past the first position.
 */
package app.quabenix;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;
import app.quabenix.databinding.PickerItemBinding;
import music.MusicItem;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Адаптер для пиккера дыхательных практик
public final class PickerAdapterDelegate {
    // Слушатель клика по элементу
    public final Function2<MusicItem, Boolean, Unit> clickListener;

    // Конструктор с инъекцией слушателя
    public PickerAdapterDelegate(Function2<? super MusicItem, ? super Boolean, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // The cast only narrows the wildcard generic type; at run time it is the same function
        // object.
        this.clickListener = (Function2<MusicItem, Boolean, Unit>) clickListener;
    }

    // Создаем делегат для AdapterDelegate
    public final AdapterDelegate<List<PickerItem>> createDelegate() {
        // The arguments, in order, are: the binding inflater, the matcher that decides which
        // entries this delegate handles, the holder setup, and the inflater provider.
        return new DslViewBindingListAdapterDelegate<>(
                ViewBindingInflater.INSTANCE,
                new ViewTypeMatcher(),
                new Function1<AdapterDelegateViewBindingViewHolder<PickerItem.Calm, PickerItemBinding>, Unit>() {
                    // Runs once when a holder is created. The binder registered here then runs on
                    // every bind of that holder.
                    public Unit invoke(AdapterDelegateViewBindingViewHolder<PickerItem.Calm, PickerItemBinding> holder) {
                        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
                        holder.bind(new PickerItemBinder(holder, PickerAdapterDelegate.this));
                        return Unit.INSTANCE;
                    }
                },
                LayoutInflaterProvider.INSTANCE
        );
    }
}
