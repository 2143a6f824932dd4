package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.Embedded

/**
 * Holds one joined row: an item, its translation, its group and that group's translation.
 */
data class CalmEntityGroupDto(
    @Embedded val calmEntity: CalmEntity,
    @Embedded val calmTranslationEntity : CalmTranslationEntity,
    @Embedded val calmGroupEntity: CalmGroupEntity,
    @Embedded val calmGroupTranslationEntity: CalmGroupTranslationEntity
)
