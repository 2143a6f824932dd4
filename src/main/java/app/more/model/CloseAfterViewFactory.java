/*
 * Inflates the close-after switch row binding for the adapter delegate. The parent is passed for
 * layout parameters, but the row is not attached, because the adapter adds the view itself and a
 * view that already has a parent cannot be added again. A single stateless instance is shared.
 */
package app.more.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ItemMainMoreSwitchBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseAfterViewFactory extends Lambda<ItemMainMoreSwitchBinding>
        implements Function2<LayoutInflater, ViewGroup, ItemMainMoreSwitchBinding> {

    public CloseAfterViewFactory() {
        super(2);
    }

    public static final CloseAfterViewFactory instance = new CloseAfterViewFactory();

    @Override
    public final ItemMainMoreSwitchBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemMainMoreSwitchBinding inflate =
                ItemMainMoreSwitchBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }
}
