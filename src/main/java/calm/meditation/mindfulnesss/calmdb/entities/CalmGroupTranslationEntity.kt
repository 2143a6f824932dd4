package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a group cascades to its translations. The unique (lang, parent_id) index allows one
 * name per group per language.
 */
@Entity(
    tableName = "calm_group_translation_table",
    indices = [(Index(value = ["c_g_t_lang", "c_g_t_parent_id"], unique = true))],
    foreignKeys = [
        ForeignKey(entity = CalmGroupEntity::class, parentColumns = ["c_g_id"], childColumns = ["c_g_t_parent_id"], onDelete = ForeignKey.CASCADE)
    ]
)
data class CalmGroupTranslationEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "c_g_t_id") val id: Int,
    @ColumnInfo(name = "c_g_t_name") val translation: String,
    @ColumnInfo(name = "c_g_t_lang") val lang: String,
    @ColumnInfo(name = "c_g_t_parent_id") val parentId: Long
)
