package app.more.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ItemMainMoreSwitchBinding;

import yh.p_2;

import zh.k_2;
import zh.l_2;

/**
 * Shared, stateless factory that inflates one ItemMainMoreSwitchBinding for each new view holder.
 */
public final class CloseAfterViewFactory extends l_2<ItemMainMoreSwitchBinding>
        implements p_2<LayoutInflater, ViewGroup, ItemMainMoreSwitchBinding> {

    public CloseAfterViewFactory() {
        super(2);
    }

    public static final CloseAfterViewFactory instance = new CloseAfterViewFactory();

    @Override
    public final ItemMainMoreSwitchBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        k_2.e(layoutInflater, "layoutInflater");
        k_2.e(parent, "parent");
        // Not attached here; the parent only supplies layout params, and the caller adds the view.
        ItemMainMoreSwitchBinding inflate =
                ItemMainMoreSwitchBinding.inflate(layoutInflater, parent, false);
        k_2.d(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }
}
