package cydenex.ui

import app.favorites.FavoriteCalmsDto
import calm.meditation.mindfulness.ui.cydenex.FavoriteEditAction

/**
 * Rows of the favourites editor sheet: the actions (add new / replace), the name input for a
 * new favourite, and the saved favourites that can be replaced.
 */
sealed class FavoriteListItem {
    class ActionItem(label: String, val action: FavoriteEditAction) : FavoriteListItem() {
        val title: String = label
    }

    /** [text] follows the input field as the user types. */
    class AddFavoriteItem(input: String) : FavoriteListItem() {
        var text: String = input
    }

    class ReplacerItem(calm: FavoriteCalmsDto) : FavoriteListItem() {
        val favorite: FavoriteCalmsDto = calm
    }
}
