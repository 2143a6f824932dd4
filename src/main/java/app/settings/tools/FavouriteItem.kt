package app.settings.tools

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import calm.meditation.mindfulness.ui.stat.favourite.FavouriteTab
import app.favorites.FavoriteCalmsDto

/**
 * Rows of the favourites tab: section headers, statistics tiles, and full-width menu rows
 * (saved mixes and categories).
 */
sealed class FavouriteItem {
    data class HeaderItem(@StringRes val titleRes: Int) : FavouriteItem()

    /** A statistics tile: its label, icon and value. */
    data class SpacerItem(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int, val value: Int) : FavouriteItem()

    object EmptyItem : FavouriteItem()

    /** Rows that take a whole line and act on a tap. */
    sealed class MenuItem : FavouriteItem()

    data class CalmItem(val favouriteCalms: FavoriteCalmsDto) : MenuItem()

    data class CategoryItem(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int, val tab: FavouriteTab) : MenuItem()
}
