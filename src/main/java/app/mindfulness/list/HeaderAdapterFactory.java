/*
 * Assembles the header row's list delegate from four pieces: the binding inflater, the type check,
 * the holder setup and the inflater lookup.
 */
package app.mindfulness.list;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

public final class HeaderAdapterFactory {
    public final AdapterDelegate<List<ListItem>> createAdapter() {
        // A new HeaderViewTypeCheck is created for each delegate, while the other three pieces are
        // shared singletons.
        return new DslViewBindingListAdapterDelegate<>(
                BindingInflater.INSTANCE,
                new HeaderViewTypeCheck(),
                HeaderDelegateInit.INSTANCE,
                InflaterFactory.INSTANCE
        );
    }
}
