/*
 * Lets DiffUtil match old and new favourites editor rows in two passes: areItemsTheSame pairs rows
 * by identity, then areContentsTheSame decides for each matched pair whether its view must be
 * rebound.
 */
package cydenex.ui

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of the favourites editor rows: actions match by their action, the input row matches the
 * input row, saved favourites match by id.
 */
class FavoritesDiffCallback(
    private val oldItems: List<FavoriteListItem>,
    private val newItems: List<FavoriteListItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Any two input rows match each other, so a change in typed text shows as an update of that
     * row rather than a removal and insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return when (old) {
            is FavoriteListItem.ActionItem -> new is FavoriteListItem.ActionItem && new.action == old.action
            is FavoriteListItem.AddFavoriteItem -> new is FavoriteListItem.AddFavoriteItem
            is FavoriteListItem.ReplacerItem -> new is FavoriteListItem.ReplacerItem && new.favorite.entity.id == old.favorite.entity.id
        }
    }

    /**
     * Rows of different subtypes are never equal, and a saved favourite compares the whole
     * FavoriteCalmsDto, not just its id.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return when (old) {
            is FavoriteListItem.ActionItem -> new is FavoriteListItem.ActionItem && new.title == old.title
            is FavoriteListItem.AddFavoriteItem -> new is FavoriteListItem.AddFavoriteItem && new.text == old.text
            is FavoriteListItem.ReplacerItem -> new is FavoriteListItem.ReplacerItem && new.favorite == old.favorite
        }
    }
}
