/*
 * A sealed list item type whose only case wraps a meditation entry together with a needEvent flag.
 */
package app.meditation

import calm.meditation.mindfulness.backend.dto.MeditationsDto

sealed class MeditationListItem {

    class MeditationClick(val entity: MeditationsDto, val needEvent: Boolean) : MeditationListItem()
}
