/*
 * A shared function that inflates the volume row layout into a MeditationSubitemBinding whenever
 * the delegate needs a new view holder.
 */
package app.talteren;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MeditationSubitemBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingInflater extends Lambda<MeditationSubitemBinding> implements Function2<LayoutInflater, ViewGroup, MeditationSubitemBinding> {
    public static final ViewBindingInflater INSTANCE = new ViewBindingInflater();

    public ViewBindingInflater() {
        super(2);
    }

    @Override
    public final MeditationSubitemBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is not attached to the parent here because RecyclerView adds it itself. Passing
        // the parent still lets the root's layout params be generated.
        MeditationSubitemBinding inflate = MeditationSubitemBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }
}
