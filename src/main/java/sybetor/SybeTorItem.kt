package sybetor

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupDto

/**
 * Rows of the calm picker sheet: a header per calm group, then its calms.
 */
sealed class SybeTorItem {
    data class Header(val category: CalmGroupDto) : SybeTorItem()

    /** [isOwned] true means the calm is locked: a tap opens the paywall. */
    data class Row(val calm: CalmDto, val isOwned: Boolean) : SybeTorItem()
}
