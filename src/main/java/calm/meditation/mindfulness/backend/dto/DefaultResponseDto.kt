/*
 * Moshi-decoded response that carries only a boolean success flag.
 */
package calm.meditation.mindfulness.backend.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DefaultResponseDto(
    val success: Boolean
)
