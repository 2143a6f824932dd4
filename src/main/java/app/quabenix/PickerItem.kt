package app.quabenix

import music.MusicItem

/**
 * Rows of the breath music picker: the catalogue's music tracks.
 */
sealed class PickerItem {
    /** [isDefault] rows show no remove icon. */
    data class Calm(val content: MusicItem, val isDefault: Boolean) : PickerItem()
}
