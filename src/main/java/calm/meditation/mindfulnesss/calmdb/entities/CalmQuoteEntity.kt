package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Quotes stand alone with no parent table. The lang index serves picking quotes for one language.
 */
@Entity(
    indices = [(Index(value = ["lang"], unique = false))]
)
data class CalmQuoteEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "quote") val quote: String,
    @ColumnInfo(name = "lang") val lang: String
)
