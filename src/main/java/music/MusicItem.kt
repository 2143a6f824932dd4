package music

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto

/**
 * A calm of the catalogue offered as background music.
 */
data class MusicItem(val dto: CalmDto)
