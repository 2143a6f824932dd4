package calm.meditation.mindfulness.backend.dto

import com.squareup.moshi.JsonClass
import json.JsonName

@JsonClass(generateAdapter = true)
internal class MindfulnessMeditationDto(
    @JsonName(name = "id") id: Long,
    @JsonName(name = "music_url") musicUrl: String,
    @JsonName(name = "lang") val lang: String,
    @JsonName(name = "title") title: String,
    @JsonName(name = "order") val order: Int,
    @JsonName(name = "mindfulness_step_id") val mindfulnessStepId: Long,
    @JsonName(name = "event_name") val eventName: String,
    @JsonName(name = "is_premium") isPremium: Boolean,
    @JsonName(name = "image_url") val imageUrl: String,
    @JsonName(name = "narrator_name") narratorName: String
) : MeditationsConformingInterface(id, musicUrl, title, isPremium, narratorName) {
    /**
     * Replaces the base rule: only lang, order and mindfulnessStepId count, so id and musicUrl are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of another subclass never matches.
        if (javaClass != other?.javaClass) return false

        other as MindfulnessMeditationDto

        if (lang != other.lang) return false
        if (order != other.order) return false
        if (mindfulnessStepId != other.mindfulnessStepId) return false

        return true
    }

    /**
     * Built from the same three fields as equals, so equal objects share a hash code.
     */
    override fun hashCode(): Int {
        var result = lang.hashCode()
        result = 31 * result + order
        result = 31 * result + mindfulnessStepId.hashCode()
        return result
    }
}
