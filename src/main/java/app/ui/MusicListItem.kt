/*
 * Entries in the music grid: either a group header, or a playable entry with its data, playing
 * state, volume and lock flag.
 */
package app.ui

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupDto

sealed class MusicListItem {
    data class HeaderItem(val group: CalmGroupDto) : MusicListItem()

    data class CalmItem(
        val calmDto: CalmDto,
        var isPlaying: Boolean,
        var volume: Float,
        val isLocked: Boolean
    ) : MusicListItem()
}
