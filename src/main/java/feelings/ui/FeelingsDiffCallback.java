/*
 * Tells DiffUtil how two FeelingsItem lists differ. Items match by class alone, and contents by
 * title, expanded flag and id. A change in the expanded flag is reported as an ExpandPayload so
 * PayloadBinder can animate instead of doing a full rebind.
 */
package feelings.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class FeelingsDiffCallback extends DiffUtil.Callback {
    public final List<FeelingsItem> oldList;
    public final List<FeelingsItem> newList;

    public FeelingsDiffCallback(List<? extends FeelingsItem> oldList, List<? extends FeelingsItem> newList) {
        super();
        this.oldList = (List<FeelingsItem>) oldList;
        this.newList = (List<FeelingsItem>) newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Only the class is compared, so any two groups count as the same item, and a differing id
        // shows up as a content change rather than a move or insert.
        return Intrinsics.areEqual(oldList.get(oldItemPosition).getClass(), newList.get(newItemPosition).getClass());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        FeelingsItem oldItem = oldList.get(oldItemPosition);
        // Groups are the only kind of item handled here
        if (!(oldItem instanceof FeelingsItem.Group)) {
            throw new NoWhenBranchMatchedException();
        }
        Object newItem = newList.get(newItemPosition);
        FeelingsItem.Group newGroup;
        if (newItem instanceof FeelingsItem.Group) {
            newGroup = (FeelingsItem.Group) newItem;
        } else {
            newGroup = null;
        }
        // A new item that is not a group is treated as changed content.
        if (newGroup == null) {
            return false;
        }
        FeelingsItem.Group oldGroup = (FeelingsItem.Group) oldItem;
        return Intrinsics.areEqual(oldGroup.getTitle(), newGroup.getTitle())
                && oldGroup.isExpanded() == newGroup.isExpanded()
                && oldGroup.getId() == newGroup.getId();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        FeelingsItem.Group oldGroup;
        if (oldItem instanceof FeelingsItem.Group) {
            oldGroup = (FeelingsItem.Group) oldItem;
        } else {
            oldGroup = null;
        }
        if (oldGroup == null) {
            // Falls back to the default payload, null, which makes the adapter do a full bind.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
        Object newItem = newList.get(newItemPosition);
        FeelingsItem.Group newGroup = null;
        if (newItem instanceof FeelingsItem.Group) {
            newGroup = (FeelingsItem.Group) newItem;
        }
        if (newGroup == null) {
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }

        // Example: same title and id, with expanded going from false to true, so the contents
        // differ and this returns ExpandPayload(true). If the title also changed, the expand
        // payload is still returned, and the title is still refreshed because PayloadBinder sets
        // it on every bind.
        if (oldGroup.isExpanded() != newGroup.isExpanded()) {
            return new ExpandPayload(newGroup.isExpanded());
        } else {
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }
}
