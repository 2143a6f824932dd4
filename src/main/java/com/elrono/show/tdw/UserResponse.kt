/*
 * Moshi-parsed response holding a user's numeric id and uid.
 */
package com.elrono.show.tdw

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserResponse(
    val id: Long,
    val uid: String
)
