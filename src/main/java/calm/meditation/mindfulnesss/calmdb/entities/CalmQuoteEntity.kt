package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Quotes stand alone with no parent table and no index.
 */
@Entity(
    tableName = "calm_quote_table"
)
data class CalmQuoteEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "c_q_id") val id: Int,
    @ColumnInfo(name = "c_q_quote") val quote: String,
    @ColumnInfo(name = "c_q_lang") val lang: String
)
