package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Short names are unique across items: the index on c_short is unique.
 */
@Entity(
    tableName = "calm_table",
    indices = [(Index(value = ["c_short"], unique = true))],
    foreignKeys = [
        ForeignKey(entity = CalmGroupEntity::class, parentColumns = ["c_g_id"], childColumns = ["c_group_id"], onDelete = ForeignKey.CASCADE)
    ]
)
/**
 * c_group_id references calm_group_table, so deleting a group cascades to its calms.
 */
data class CalmEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "c_id") val id: Int,
    @ColumnInfo(name = "c_music_file_name") val musicFileName: String,
    @ColumnInfo(name = "c_image_url") val imageUrl: String,
    @ColumnInfo(name = "c_short") val shortName: String,
    @ColumnInfo(name = "c_group_id") val groupId: Long,
)
