package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Feelings are standalone text rows, one set per language, with no index.
 */
@Entity(
    tableName = "feelings_table"
)
data class FeelingEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "f_id") val id: Int,
    @ColumnInfo(name = "f_text") val text: String,
    @ColumnInfo(name = "f_lang") val lang: String
)
