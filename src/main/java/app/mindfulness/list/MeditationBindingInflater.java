/*
 * Creates the ItemMainMindfulnessBinding for a meditation row. The delegate passes it a
 * LayoutInflater and the RecyclerView parent.
 */
package app.mindfulness.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ItemMainMindfulnessBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeditationBindingInflater extends Lambda<ItemMainMindfulnessBinding> implements Function2<LayoutInflater, ViewGroup, ItemMainMindfulnessBinding> {
    /**
     * Holds no state, so one shared instance serves every delegate.
     */
    public static final MeditationBindingInflater INSTANCE = new MeditationBindingInflater();

    public MeditationBindingInflater() {
        super(2);
    }

    @Override
    public final ItemMainMindfulnessBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing the parent with attachToParent set to false applies the correct layout params
        // and leaves attachment to the RecyclerView, which adds item views itself.
        ItemMainMindfulnessBinding inflate = ItemMainMindfulnessBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }
}
