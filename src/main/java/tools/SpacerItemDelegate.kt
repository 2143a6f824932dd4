/*
 * Builds the adapter delegate that binds each FavouriteItem.SpacerItem to the statistics tile
 * layout of the favourites screen.
 */
package tools

import android.view.LayoutInflater
import app.settings.tools.FavouriteItem
import app.ui.binding.ItemFavouriteStatisticsBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Statistics tile of the favourites screen (FavouriteItem.SpacerItem): its icon, label and value.
 */
class SpacerItemDelegate {

    fun createDelegate(): AdapterDelegate<List<FavouriteItem>> {
        return adapterDelegateViewBinding<FavouriteItem.SpacerItem, FavouriteItem, ItemFavouriteStatisticsBinding>(
            viewBinding = { layoutInflater, parent -> ItemFavouriteStatisticsBinding.inflate(layoutInflater, parent, false) },
            on = { item, _, _ -> item is FavouriteItem.SpacerItem },
            block = {
                bind {
                    // All three fields are set on every bind so that a recycled tile shows none of
                    // its old contents; the title is a string resource resolved through the row's
                    // context.
                    binding.previewImageView.setImageResource(item.iconRes)
                    binding.nameLabel.text = getString(item.titleRes)
                    // The value is shown in its plain toString form, with no formatting or units.
                    binding.countLabel.text = item.value.toString()
                }
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) }
        )
    }
}
