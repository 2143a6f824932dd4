/*
 * Pairs a group row with its translation and exposes the translated text as the name.
 */
package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.Embedded

data class CalmGroupDto(
    @Embedded val entity: CalmGroupEntity,
    @Embedded val translation: CalmGroupTranslationEntity
) : NameableDto {
    override val name: String get() = translation.translation
}
