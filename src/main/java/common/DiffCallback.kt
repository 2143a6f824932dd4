package common

import androidx.recyclerview.widget.DiffUtil
import c5.LanguageListItem

/**
 * Diff of the language rows: a row is the same row when it shows the same language (or is the
 * header); its content changes when its selection does.
 */
class DiffCallback(
    private val oldItems: List<LanguageListItem>,
    private val newItems: List<LanguageListItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return when (old) {
            LanguageListItem.HeaderItem -> new == LanguageListItem.HeaderItem
            is LanguageListItem.LanguageItem -> new is LanguageListItem.LanguageItem && new.language == old.language
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
