package app.ui;

import java.util.List;

import m7.c_2;
import m7.f_2;

public final class MoodAdapterFactory {

    /**
     * Passes the header binding inflater, the HeaderItem predicate, the binder and the inflater
     * factory to f_2, in that order.
     */
    public final c_2<List<MusicListItem>> createDelegate() {
        return new f_2<>(
                ViewBindingInflater.INSTANCE,
                new JournalEntryPredicate(),
                DelegateBinder.INSTANCE,
                InflaterFactory.INSTANCE
        );
    }
}
