/*
 * Moshi-mapped meditation that passes id, musicUrl, title, isPremium and narratorName to the
 * shared base class and keeps lang, order, step id, event name and image URL itself, replacing the
 * base's equality with its own.
 */
package calm.meditation.mindfulness.backend.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class MindfulnessMeditationDto(
    @Json(name = "id") id: Long,
    @Json(name = "music_url") musicUrl: String,
    @Json(name = "lang") val lang: String,
    @Json(name = "title") title: String,
    @Json(name = "order") val order: Int,
    @Json(name = "mindfulness_step_id") val mindfulnessStepId: Long,
    @Json(name = "event_name") val eventName: String,
    @Json(name = "is_premium") isPremium: Boolean,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "narrator_name") narratorName: String
) : MeditationsConformingInterface(id, musicUrl, title, isPremium, narratorName) {
    /**
     * Compares only lang, order and mindfulnessStepId for the same runtime class, ignoring id,
     * musicUrl and the other fields, so two items that differ only in id are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MindfulnessMeditationDto

        if (lang != other.lang) return false
        if (order != other.order) return false
        if (mindfulnessStepId != other.mindfulnessStepId) return false

        return true
    }

    /**
     * Mixes the same three fields that equals compares, using multiplier 31, so equal objects
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = lang.hashCode()
        result = 31 * result + order
        result = 31 * result + mindfulnessStepId.hashCode()
        return result
    }
}
