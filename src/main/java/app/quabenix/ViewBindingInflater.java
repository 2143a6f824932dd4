/*
 * A shared function that inflates the picker row layout into a PickerItemBinding whenever the
 * adapter delegate needs a new view holder.
 */
package app.quabenix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.quabenix.databinding.PickerItemBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Надуваем разметку для элемента списка
public final class ViewBindingInflater extends Lambda<PickerItemBinding> implements Function2<LayoutInflater, ViewGroup, PickerItemBinding> {
    public static final ViewBindingInflater INSTANCE = new ViewBindingInflater();

    public ViewBindingInflater() {
        super(2);
    }

    @Override
    public final PickerItemBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is not attached here because RecyclerView adds item views itself. Passing the
        // parent still lets layout params for the root be generated against it.
        PickerItemBinding inflate = PickerItemBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }
}
