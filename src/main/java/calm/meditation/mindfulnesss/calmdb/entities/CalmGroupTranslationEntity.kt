package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a group cascades to its translations. The parent_id index serves that cascade and
 * joins, and the lang index serves per-language filtering.
 */
@Entity(
    indices = [(Index(value = ["lang"], unique = false)), (Index(value = ["parent_id"], unique = false))],
    foreignKeys = [
        ForeignKey(entity = CalmGroupEntity::class, parentColumns = ["id"], childColumns = ["parent_id"], onDelete = ForeignKey.CASCADE)
    ]
)
data class CalmGroupTranslationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "name") val translation: String,
    @ColumnInfo(name = "lang") val lang: String,
    @ColumnInfo(name = "parent_id") val parentId: Long
)
