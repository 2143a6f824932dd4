/*
 * Single shared function that inflates a RecommendsItemBinding for one row.
 * RecommendsAdapterDelegate uses it as the binding factory for each new view holder.
 */
package app.decor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.RecommendsItemBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingCreator extends Lambda<RecommendsItemBinding>
        implements Function2<LayoutInflater, ViewGroup, RecommendsItemBinding> {

    public static final ViewBindingCreator INSTANCE = new ViewBindingCreator();

    public ViewBindingCreator() {
        super(2);
    }

    @Override
    public final RecommendsItemBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the list adds the row view itself; the parent only
        // supplies layout parameters.
        final RecommendsItemBinding binding = RecommendsItemBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
        return binding;
    }
}
