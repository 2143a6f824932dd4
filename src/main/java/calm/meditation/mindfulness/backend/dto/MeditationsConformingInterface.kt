/*
 * Abstract base holding shared meditation fields, with musicUrl mapped to the JSON key music_url.
 * Equality and hashing use only id and musicUrl plus the exact runtime class, so title, the
 * premium flag and narratorName never affect comparisons.
 */
package calm.meditation.mindfulness.backend.dto

import com.squareup.moshi.Json

abstract class MeditationsConformingInterface(
    val id: Long,
    @Json(name = "music_url") val musicUrl: String,
    val title: String,
    val isPremium: Boolean,
    val narratorName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MeditationsConformingInterface

        if (id != other.id) return false
        if (musicUrl != other.musicUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + musicUrl.hashCode()
        return result
    }
}
