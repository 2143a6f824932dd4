/*
 * A predicate lambda for the adapter delegate: it accepts a list item only if it is a HeaderItem,
 * whatever the list or position.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class JournalEntryPredicate extends Lambda implements Function3 {

    public final boolean isJournalEntry(Object item, List items, int position) {
        return item instanceof MusicListItem.HeaderItem;
    }

    @Override
    public Object invoke(Object item, Object items, Object position) {
        // Unboxes the position from Number and casts the list before delegating; the boolean
        // result is boxed back as Object.
        return isJournalEntry(item, (List<MusicListItem>) items, ((Number) position).intValue());
    }

    public JournalEntryPredicate() {
        super(3);
    }
}
