package app.more.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Rows of the More tab: one menu entry per [calm.meditation.mindfulness.ui.main.more.MoreItem],
 * then the "close after meditation" switch.
 */
sealed class MoreEvent {
    /** A menu row: [action] is its label, [img] its icon, [title] the entry a tap reports. */
    data class MoreItem(
        @StringRes val action: Int,
        @DrawableRes val img: Int,
        val title: calm.meditation.mindfulness.ui.main.more.MoreItem
    ) : MoreEvent()

    data class CloseWithMeditation(val shouldClose: Boolean) : MoreEvent()
}
