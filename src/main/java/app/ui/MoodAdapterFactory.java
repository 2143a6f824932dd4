package app.ui;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

public final class MoodAdapterFactory {

    /**
     * Passes the header binding inflater, the HeaderItem predicate, the binder and the inflater
     * factory to DslViewBindingListAdapterDelegate, in that order.
     */
    public final AdapterDelegate<List<MusicListItem>> createDelegate() {
        return new DslViewBindingListAdapterDelegate<>(
                ViewBindingInflater.INSTANCE,
                new JournalEntryPredicate(),
                DelegateBinder.INSTANCE,
                InflaterFactory.INSTANCE
        );
    }
}
