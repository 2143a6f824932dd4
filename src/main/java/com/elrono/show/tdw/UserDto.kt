/*
 * User payload serialized by a Moshi-generated adapter; @Json maps snake_case keys such as
 * app_token to camelCase properties, and @Keep stops shrinking from removing the class.
 */
package com.elrono.show.tdw

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
@Keep
data class UserDto(
    val uid: String,
    @Json(name = "app_token") val appToken: String,
    val version: String,
    @Json(name = "version_code") val versionCode: Int,
    @Json(name = "is_android") val isAndroid: Boolean,
    @Json(name = "amplitude_user_id") val amplitudeUserId: String?,
    @Json(name = "token") val token: String?,
    val activated: Boolean
)
