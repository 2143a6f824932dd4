/*
 * Supplies the binding factory that creates a MindfulnessHeadBinding for the header row. The list
 * delegate calls it with a LayoutInflater and the RecyclerView parent.
 */
package app.mindfulness.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MindfulnessHeadBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<MindfulnessHeadBinding> implements Function2<LayoutInflater, ViewGroup, MindfulnessHeadBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 2 matches the two arguments that invoke takes.
        super(2);
    }

    @Override
    public final MindfulnessHeadBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView attaches item views itself. Passing the
        // parent still gives the row that parent's layout params.
        MindfulnessHeadBinding inflate = MindfulnessHeadBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }
}
