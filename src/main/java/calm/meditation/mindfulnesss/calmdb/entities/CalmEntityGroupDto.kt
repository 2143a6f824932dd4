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
) {
    /**
     * The calm with its translation, as played and listed.
     */
    val calm: CalmDto get() = CalmDto(calmEntity, calmTranslationEntity)

    /**
     * The group with its translation; equal for every calm of one group in one language.
     */
    val group: CalmGroupDto get() = CalmGroupDto(calmGroupEntity, calmGroupTranslationEntity)
}
