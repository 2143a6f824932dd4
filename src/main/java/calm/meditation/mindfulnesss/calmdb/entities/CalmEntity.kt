package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Short names may repeat across items. The index only speeds lookups by short_name.
 */
@Entity(
    indices = [(Index(value = ["short_name"], unique = false))]
)
/**
 * group_id is a plain column with no declared foreign key, so the database neither checks it nor
 * cascades group deletes here.
 */
data class CalmEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "music_file_name") val musicFileName: String,
    @ColumnInfo(name = "image_url") val imageUrl: String,
    @ColumnInfo(name = "short_name") val shortName: String,
    @ColumnInfo(name = "group_id") val groupId: Long,
)
