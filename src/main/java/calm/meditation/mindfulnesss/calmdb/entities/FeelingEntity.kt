package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Feelings are standalone text rows. The lang index serves filtering them by language.
 */
@Entity(
    indices = [(Index(value = ["lang"], unique = false))]
)
data class FeelingEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "text") val text: String,
    @ColumnInfo(name = "lang") val lang: String
)
