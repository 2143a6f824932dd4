package app.more.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import zh.k_2;
import zh.l_2;

/**
 * Stateless, so one shared instance serves every delegate.
 */
public final class CloseAfterInflaterFactory extends l_2<LayoutInflater>
        implements yh.l_2<ViewGroup, LayoutInflater> {

    public CloseAfterInflaterFactory() {
        super(1);
    }

    public static final CloseAfterInflaterFactory instance = new CloseAfterInflaterFactory();

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        k_2.e(parent, "parent");
        // Uses the parent's context, so the switch row inflates with the list's theme.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        k_2.d(from, "from(parent.context)");
        return from;
    }
}
