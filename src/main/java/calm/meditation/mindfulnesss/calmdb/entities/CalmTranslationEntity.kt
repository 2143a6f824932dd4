package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting an item cascades to all its translations. The parent_id index keeps that cascade and
 * the joins from scanning the table. One item may have several rows, one per lang.
 */
@Entity(
    indices = [(Index(value = ["parent_id"], unique = false)), (Index(value = ["lang"], unique = false))],
    foreignKeys = [
        ForeignKey(entity = CalmEntity::class, parentColumns = ["id"], childColumns = ["parent_id"], onDelete = ForeignKey.CASCADE)
    ]
)
data class CalmTranslationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "parent_id") val parentId: Long,
    @ColumnInfo(name = "lang") val lang: String
)
