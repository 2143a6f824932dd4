package com.elrono.show.tdw

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import serialization.FieldName

@JsonClass(generateAdapter = true)
@Keep
data class UserDto(
    val uid: String,
    @FieldName(name = "app_token") val appToken: String,
    val version: String,
    @FieldName(name = "version_code") val versionCode: Int,
    @FieldName(name = "is_android") val isAndroid: Boolean,
    @FieldName(name = "amplitude_user_id") val amplitudeUserId: String?,
    @FieldName(name = "token") val token: String?,
    val activated: Boolean
)
