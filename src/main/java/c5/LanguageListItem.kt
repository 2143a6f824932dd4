package c5

import calm.meditation.mindfulness.base.Language

/**
 * Rows of the language screen: the header, then one row per [Language].
 */
sealed class LanguageListItem {
    object HeaderItem : LanguageListItem()

    data class LanguageItem(val language: Language, val isSelected: Boolean) : LanguageListItem()
}
