/*
 * Tells DiffUtil how an old and a new FavouriteItem list differ, so changes can be sent to the
 * list one item at a time. Two items count as the same entry when their runtime classes match.
 * Their contents are then compared by the fields that matter for each item type.
 */
package app.settings.tools;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class StatDiffCallback extends DiffUtil.Callback {
    public final List<FavouriteItem> newItems;
    public final List<FavouriteItem> oldItems;

    public StatDiffCallback(List<? extends FavouriteItem> oldList, List<? extends FavouriteItem> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldItems = (List<FavouriteItem>) oldList;
        this.newItems = (List<FavouriteItem>) newList;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Only the class is compared. For example, old [HeaderItem, CalmItem] and new [HeaderItem,
        // CalmItem] pair up position by position even if the calms differ. areContentsTheSame then
        // reports the difference, which shows as an update rather than a removal plus an
        // insertion.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getClass(), this.newItems.get(newItemPosition).getClass());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only for pairs that areItemsTheSame accepted, so the new item
        // normally has the old item's class. If it does not, the type checks on the new side
        // return false.
        if (this.oldItems.get(oldItemPosition) instanceof FavouriteItem.CalmItem) {
            FavouriteItem favouriteItem = this.newItems.get(newItemPosition);
            FavouriteItem.CalmItem calmItem = favouriteItem instanceof FavouriteItem.CalmItem ? (FavouriteItem.CalmItem) favouriteItem : null;
            // Relies on the equals of FavoriteCalmsDto. areEqual also accepts two nulls as equal.
            return calmItem != null && Intrinsics.areEqual(calmItem.getFavouriteCalms(), ((FavouriteItem.CalmItem) this.oldItems.get(oldItemPosition)).getFavouriteCalms());
        } else if (this.oldItems.get(oldItemPosition) instanceof FavouriteItem.HeaderItem) {
            FavouriteItem favouriteItem2 = this.newItems.get(newItemPosition);
            FavouriteItem.HeaderItem headerItem = favouriteItem2 instanceof FavouriteItem.HeaderItem ? (FavouriteItem.HeaderItem) favouriteItem2 : null;
            return headerItem != null && headerItem.getTitleRes() == ((FavouriteItem.HeaderItem) this.oldItems.get(oldItemPosition)).getTitleRes();
        } else if (this.oldItems.get(oldItemPosition) instanceof FavouriteItem.SpacerItem) {
            FavouriteItem favouriteItem3 = this.newItems.get(newItemPosition);
            FavouriteItem.SpacerItem spacerItem = favouriteItem3 instanceof FavouriteItem.SpacerItem ? (FavouriteItem.SpacerItem) favouriteItem3 : null;
            // Spacers must match on both titleRes and value, each compared with ==.
            return spacerItem != null && spacerItem.getTitleRes() == ((FavouriteItem.SpacerItem) this.oldItems.get(oldItemPosition)).getTitleRes() && spacerItem.getValue() == ((FavouriteItem.SpacerItem) this.oldItems.get(oldItemPosition)).getValue();
        } else if (!(this.oldItems.get(oldItemPosition) instanceof FavouriteItem.CategoryItem)) {
            // An old item of none of the four handled types throws here instead of counting as
            // unchanged.
            throw new NoWhenBranchMatchedException();
        } else {
            FavouriteItem favouriteItem4 = this.newItems.get(newItemPosition);
            FavouriteItem.CategoryItem categoryItem = favouriteItem4 instanceof FavouriteItem.CategoryItem ? (FavouriteItem.CategoryItem) favouriteItem4 : null;
            // Categories count as unchanged only when both titleRes and iconRes match.
            return categoryItem != null && categoryItem.getTitleRes() == ((FavouriteItem.CategoryItem) this.oldItems.get(oldItemPosition)).getTitleRes() && categoryItem.getIconRes() == ((FavouriteItem.CategoryItem) this.oldItems.get(oldItemPosition)).getIconRes();
        }
    }
}
