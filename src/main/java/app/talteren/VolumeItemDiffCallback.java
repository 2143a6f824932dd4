/*
 * Tells DiffUtil how two volume lists differ. Identity is judged by runtime class alone, so in
 * lists of VolumeItem entries every old position matches any new one. Changes then show up as
 * content updates, plus inserts or removals when the sizes differ. Content counts as unchanged
 * only when the stored volume, the player's volume and the entity id all match.
 */
package app.talteren;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Класс для сравнения элементов в списке (для DiffUtil)
public final class VolumeItemDiffCallback extends DiffUtil.Callback {
    public final List<VolumeItem> oldList;
    public final List<VolumeItem> newList;

    public VolumeItemDiffCallback(List<VolumeItem> oldList2, List<VolumeItem> newList2) {
        Intrinsics.checkNotNullParameter(oldList2, "oldList");
        Intrinsics.checkNotNullParameter(newList2, "newList");
        this.oldList = oldList2;
        this.newList = newList2;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition).getClass(), this.newList.get(newItemPosition).getClass());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        VolumeItem oldItem = this.oldList.get(oldItemPosition);
        VolumeItem newItem = this.newList.get(newItemPosition);
        // Float comparison is exact, so 0.5f against 0.5000001f counts as changed and triggers a
        // rebind.
        if (oldItem.getVolume() == newItem.getVolume()
                && oldItem.getPlayer().getVolume() == newItem.getPlayer().getVolume()
                && oldItem.getPlayer().getDto().getCalmEntity().getId() == newItem.getPlayer().getDto()
                .getCalmEntity().getId()) {
            return true;
        }
        return false;
    }
}
