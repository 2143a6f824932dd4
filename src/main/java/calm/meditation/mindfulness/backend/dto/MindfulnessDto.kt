/*
 * Moshi data class for a mindfulness item with its id, order, image URL, texts and list of
 * meditations, mapped from snake_case JSON keys.
 */
package calm.meditation.mindfulness.backend.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class MindfulnessDto(
    val id: Long,
    @Json(name = "small_image_url") val smallImageUrl: String,
    val order: Int,
    val meditations: List<MindfulnessMeditationDto>,
    val title: String,
    @Json(name = "short_description") val shortDescription: String,
    val description: String
)
