/*
 * A singleton lambda that inflates a MusicHeaderBinding into the given parent and returns it, for
 * use as the view-binding factory of the header adapter delegate.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MusicHeaderBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingInflater extends Lambda<MusicHeaderBinding> implements Function2<LayoutInflater, ViewGroup, MusicHeaderBinding> {
    public static final ViewBindingInflater INSTANCE = new ViewBindingInflater();

    @Override
    public final MusicHeaderBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches item views itself; passing parent
        // still gives the root view correct layout params.
        MusicHeaderBinding inflate = MusicHeaderBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }

    public ViewBindingInflater() {
        // The arity 2 matches the inflater and parent parameters of invoke.
        super(2);
    }
}
