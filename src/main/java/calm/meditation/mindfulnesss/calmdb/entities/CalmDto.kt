/*
 * Joins a calm row with one translation row, so the shared read, preview, name and music
 * interfaces see one item.
 */
package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.Embedded

data class CalmDto(
    @Embedded val calmEntity: CalmEntity,
    @Embedded val translation: CalmTranslationEntity
) : ReadableDto,
    PreviewableDto,
    NameableDto,
    MusicableDto {
    override val description: String get() = translation.description
    override val imageUrl: String get() = calmEntity.imageUrl
    override val name: String get() = translation.name
    /**
     * Passes the stored file name through unchanged.
     */
    override val musicUrl: String get() = calmEntity.musicFileName
}
