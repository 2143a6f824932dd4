package app.calm.converters

import androidx.room.TypeConverter
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupEnum

/**
 * Stores a CalmGroupEnum in calm_group_table as its value text.
 */
class CalmGroupConverter {
    @TypeConverter
    fun toGroupEnum(value: String?): CalmGroupEnum = CalmGroupEnum.values().first { it.value == value }

    @TypeConverter
    fun fromGroupEnum(group: CalmGroupEnum): String? = group.value
}
