package app.more.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Rows of the More tab: one menu entry per [calm.meditation.mindfulness.ui.main.more.MoreItem],
 * then the "close after meditation" switch.
 */
sealed class MoreEvent {
    /** A menu row: [titleRes] is its label, [iconRes] its icon, [entry] the entry a tap reports. */
    data class MoreItem(
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int,
        val entry: calm.meditation.mindfulness.ui.main.more.MoreItem
    ) : MoreEvent()

    data class CloseWithMeditation(val shouldClose: Boolean) : MoreEvent()
}
