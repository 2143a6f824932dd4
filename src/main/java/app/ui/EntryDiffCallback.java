/*
 * A RecyclerView DiffUtil callback over old and new MusicListItem lists. It treats items at two
 * positions as the same when they share a runtime class, then decides whether the contents
 * changed: HeaderItem by equals, CalmItem by id, playing state, volume and lock.
 */
package app.ui;

import java.util.List;
import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.NoWhenBranchMatchedException;

public final class EntryDiffCallback extends DiffUtil.Callback {

    @NonNull
    public final List<MusicListItem> oldItems;

    @NonNull
    public final List<MusicListItem> newItems;

    public EntryDiffCallback(@NonNull List<? extends MusicListItem> oldList,
                             @NonNull List<? extends MusicListItem> newList
    ) {
        // An unchecked cast of the wildcard lists; the lists are only read and are not copied, so
        // changing them during a diff would corrupt the result.
        this.oldItems = (List<MusicListItem>) oldList;
        this.newItems = (List<MusicListItem>) newList;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        MusicListItem oldItem = oldItems.get(oldItemPosition);
        MusicListItem newItem = newItems.get(newItemPosition);
        // Identity here is class only: any two CalmItems count as the same item regardless of id,
        // so a swap of calms shows as a content change at that position, not as a move.
        return oldItem.getClass() == newItem.getClass();
    }

    /**
     * Interface that's used to compare items contents. Called only if
     * {@link #areItemsTheSame(int, int)} returns true for the items.
     *
     * @param oldItemPosition position of the old item
     * @param newItemPosition position of the new item
     * @return true if the contents of the items are the same or false if they are different.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MusicListItem oldItem = oldItems.get(oldItemPosition);

        if (oldItem instanceof MusicListItem.HeaderItem) {
            Object newItem = newItems.get(newItemPosition);
            if (newItem instanceof MusicListItem.HeaderItem) {
                MusicListItem.HeaderItem old = (MusicListItem.HeaderItem) oldItem;
                MusicListItem.HeaderItem newHeader = (MusicListItem.HeaderItem) newItem;
                // Falls back to HeaderItem.equals, so any field change in a header marks it as
                // changed.
                return Objects.equals(newHeader, old);
            }
            return false;
        }

        if (oldItem instanceof MusicListItem.CalmItem) {
            Object newItem = newItems.get(newItemPosition);
            if (newItem instanceof MusicListItem.CalmItem) {
                MusicListItem.CalmItem newEntry = (MusicListItem.CalmItem) newItem;
                MusicListItem.CalmItem old = (MusicListItem.CalmItem) oldItem;

                int id = newEntry.getCalmDto().getCalmEntity().getId();
                int id1 = old.getCalmDto().getCalmEntity().getId();
                // All four must match for unchanged: for example the same id with isPlaying going
                // from false to true gives false, and the row is rebound.
                return id == id1
                        && newEntry.isPlaying() == old.isPlaying()
                        && newEntry.getVolume() == old.getVolume()
                        && newEntry.isLocked() == old.isLocked();
            }
            return false;
        }
        // Reached only for an old item that is neither a HeaderItem nor a CalmItem; a new subclass
        // of MusicListItem needs its own branch here or the diff throws.
        throw new NoWhenBranchMatchedException();
    }
}
