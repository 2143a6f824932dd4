package music

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto
import calm.meditation.mindfulnesss.calmdb.entities.CalmTranslationEntity

/**
 * A calm of the catalogue offered as background music.
 */
data class MusicItem(val dto: CalmDto) {
    val translation: CalmTranslationEntity get() = dto.translation
}
