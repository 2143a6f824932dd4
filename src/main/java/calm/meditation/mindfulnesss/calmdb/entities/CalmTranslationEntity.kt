package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting an item cascades to all its translations. The unique (parent_id, lang) index keeps
 * that cascade and the joins from scanning the table. One item may have several rows, one per lang.
 */
@Entity(
    tableName = "calm_translation_table",
    indices = [(Index(value = ["c_t_parent_id", "c_t_lang"], unique = true))],
    foreignKeys = [
        ForeignKey(entity = CalmEntity::class, parentColumns = ["c_id"], childColumns = ["c_t_parent_id"], onDelete = ForeignKey.CASCADE)
    ]
)
data class CalmTranslationEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "c_t_id") val id: Int,
    @ColumnInfo(name = "c_t_translation") val name: String,
    @ColumnInfo(name = "c_t_description") val description: String,
    @ColumnInfo(name = "c_t_parent_id") val parentId: Long,
    @ColumnInfo(name = "c_t_lang") val lang: String
)
