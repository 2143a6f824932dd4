package app.more.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import zh.k_2;
import zh.l_2;

/**
 * Stateless, so one shared instance serves every delegate.
 */
public final class MainMoreInflaterFactory extends l_2<LayoutInflater> implements
        yh.l_2<ViewGroup, LayoutInflater> {

    public static final MainMoreInflaterFactory instance = new MainMoreInflaterFactory();

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        k_2.e(parent, "parent");
        // The inflater comes from the parent's context, so rows inflate with the list's theme.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        k_2.d(from, "from(parent.context)");
        return from;
    }

    public MainMoreInflaterFactory() {
        super(1);
    }
}
