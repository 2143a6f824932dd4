/*
 * Moshi-serialized payload of uid and token, whose platform falls back to "android" when the JSON
 * omits it.
 */
package calm.meditation.mindfulness.backend.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class CreateUserDto(
    val uid: String,
    val token: String,
    @Json(name = "platform") val platform: String = "android"
)
