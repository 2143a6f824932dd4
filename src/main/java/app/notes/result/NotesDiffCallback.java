/*
 * Compares two snapshots of NoteResult lists for DiffUtil. Items count as the same entry when they
 * share a runtime class, and their contents are compared only for Note items. Both lists are held
 * by reference, not copied, so they need to stay unchanged while DiffUtil is using them.
 */
package app.notes.result;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NotesDiffCallback extends DiffUtil.Callback {

    public final List<NoteResult> oldItems;
    public final List<NoteResult> newItems;

    public NotesDiffCallback(List<? extends NoteResult> oldList, List<? extends NoteResult> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");

        this.oldItems = (List<NoteResult>) oldList;
        this.newItems = (List<NoteResult>) newList;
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
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        // Because matching is by class only, any two Note entries count as the same item. DiffUtil
        // then relies on areContentsTheSame to tell whether a note's row needs to be rebound.
        return Intrinsics.areEqual(oldItems.get(oldItemPosition).getClass(), newItems.get(newItemPosition).getClass());
    }

    // Notes are considered equal when their entities share the same id and their note data is equal.
    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        NoteResult oldItem = oldItems.get(oldItemPosition);
        if(oldItem instanceof NoteResult.Note) {
            NoteResult newItem = newItems.get(newItemPosition);
            NoteResult.Note item = null;
            if(newItem instanceof NoteResult.Note) {
                item = (NoteResult.Note) newItem;
            }

            // An old Note paired with a new item of a different type is reported as changed.
            if(item == null)
                return false;

            return ((NoteResult.Note) newItem).getNote().getEntity().getId() == ((NoteResult.Note) oldItem).getNote().getEntity().getId()
                    && Intrinsics.areEqual(((NoteResult.Note) newItem).getNote(), ((NoteResult.Note) oldItem).getNote());
        }

        // Reached whenever the old item is not a Note, so a list containing any other NoteResult
        // kind makes this check throw instead of answering.
        throw new NoWhenBranchMatchedException();
    }
}
