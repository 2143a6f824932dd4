package app.mindfulness.list;

import java.util.List;

import adapter.AdapterDelegatesList;
import adapter.ViewBindingAdapterDelegate;

public final class HeaderAdapterFactory {
    /**
     * Each call builds a new delegate that renders only HeaderItem rows with the head layout.
     */
    public final AdapterDelegatesList<List<ListItem>> createAdapter() {
        return new ViewBindingAdapterDelegate<>(
                BindingInflater.INSTANCE,
                new HeaderViewTypeCheck(),
                HeaderDelegateInit.INSTANCE,
                InflaterFactory.INSTANCE
        );
    }
}
