/*
 * Defines the stored group table, with one row per group.
 */
package calm.meditation.mindfulnesss.calmdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on the short name lets each enum value appear on at most one group row.
 */
@Entity(
    tableName = "calm_group_table",
    indices = [(Index(value = ["c_g_short_name"], unique = true))]
)
data class CalmGroupEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "c_g_id") val id: Int,
    @ColumnInfo(name = "c_g_short_name") val shortName: CalmGroupEnum,
)
