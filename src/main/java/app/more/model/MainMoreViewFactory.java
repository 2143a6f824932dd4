/*
 * Inflates the MoreItemBinding for one More row. The parent is passed so the row's layout
 * parameters come from it, while attachToRoot is false because the adapter attaches the view
 * itself. The shared instance holds no state, so one copy serves every delegate.
 */
package app.more.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MoreItemBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainMoreViewFactory extends Lambda<MoreItemBinding>
        implements Function2<LayoutInflater, ViewGroup, MoreItemBinding> {

    public static final MainMoreViewFactory instance = new MainMoreViewFactory();

    @Override
    public final MoreItemBinding invoke(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup
    ) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        MoreItemBinding inflate = MoreItemBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }

    public MainMoreViewFactory() {
        super(2);
    }
}
