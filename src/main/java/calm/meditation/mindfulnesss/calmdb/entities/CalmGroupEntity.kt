package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows at most one group per CalmGroupEnum value. Inserting a duplicate
 * violates it.
 */
@Entity(
    indices = [(Index(value = ["short_name"], unique = true))]
)
data class CalmGroupEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "short_name") val shortName: CalmGroupEnum,
)
