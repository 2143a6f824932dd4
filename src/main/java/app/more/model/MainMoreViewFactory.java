package app.more.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MoreItemBinding;

import yh.p_2;

import zh.k_2;
import zh.l_2;

/**
 * Shared, stateless factory that creates one MoreItemBinding for each new view holder.
 */
public final class MainMoreViewFactory extends l_2<MoreItemBinding>
        implements p_2<LayoutInflater, ViewGroup, MoreItemBinding> {

    public static final MainMoreViewFactory instance = new MainMoreViewFactory();

    @Override
    public final MoreItemBinding invoke(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup
    ) {
        k_2.e(layoutInflater, "layoutInflater");
        k_2.e(viewGroup, "parent");
        // attachToParent is false: the parent only supplies layout params, and the caller attaches
        // the view.
        MoreItemBinding inflate = MoreItemBinding.inflate(layoutInflater, viewGroup, false);
        k_2.d(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }

    public MainMoreViewFactory() {
        super(2);
    }
}
