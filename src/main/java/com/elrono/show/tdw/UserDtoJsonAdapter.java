/*
 * Moshi adapter that converts UserDto to and from a JSON object with snake_case keys. The
 * constructor looks up a String, an int and a boolean adapter from the given Moshi, plus a second
 * String adapter for the two optional fields. fromJson collects each field into a nullable local
 * while scanning keys and builds the UserDto only after all required ones are present. toJson
 * writes the eight keys back in the same fixed order.
 */
package com.elrono.show.tdw;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserDtoJsonAdapter extends JsonAdapter<UserDto> {
    /**
     * Shared by is_android and activated.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Reads amplitude_user_id and token, the only fields whose null result is kept instead of
     * rejected.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonReader.Options options;
    /**
     * Shared by uid, app_token and version; fromJson turns any null it returns into an error.
     */
    public final JsonAdapter<String> stringAdapter;

    public UserDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Key order fixes the indices selectName returns, from uid at 0 up to activated at 7,
        // matching the switch cases in fromJson.
        this.options = JsonReader.Options.of("uid", "app_token", "version", "version_code", "is_android", "amplitude_user_id", "token", "activated");

        // The last argument is the property name Moshi uses in error messages; this one adapter is
        // then reused for all three required strings.
        JsonAdapter<String> uidAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "uid");
        Intrinsics.checkNotNullExpressionValue(uidAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"uid\")");
        this.stringAdapter = uidAdapter;
        // Integer.TYPE requests the adapter for primitive int, matching the int versionCode that
        // UserDto takes.
        JsonAdapter<Integer> versionCodeAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "versionCode");
        Intrinsics.checkNotNullExpressionValue(versionCodeAdapter, "moshi.adapter(Int::class.java, emptySet(),\n      \"versionCode\")");
        this.intAdapter = versionCodeAdapter;
        JsonAdapter<Boolean> isAndroidAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isAndroid");
        Intrinsics.checkNotNullExpressionValue(isAndroidAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"isAndroid\")");
        this.booleanAdapter = isAndroidAdapter;
        JsonAdapter<String> amplitudeUserIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "amplitudeUserId");
        Intrinsics.checkNotNullExpressionValue(amplitudeUserIdAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"amplitudeUserId\")");
        this.nullableStringAdapter = amplitudeUserIdAdapter;
    }

    @Override
    public UserDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Every local starts as null, which after the loop means the key never appeared; there are
        // no defaults, so a missing required key cannot be filled in.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        Integer num = null;
        Boolean bool = null;
        Boolean bool2 = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown names (index -1) are skipped along with their value, so an extra key
                    // such as "extra": 1 does not fail the read.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    str = this.stringAdapter.fromJson(reader);
                    // A key present with a null value is rejected at once with unexpectedNull,
                    // separately from the missing-key error raised after the loop.
                    if (str == null) {
                        JsonDataException exception = Util.unexpectedNull("uid", "uid", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"uid\", \"uid\", reader)");
                        throw exception;
                    }
                    break;
                case 1:
                    str2 = this.stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        JsonDataException exception = Util.unexpectedNull("appToken", "app_token", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"appToken\",\n            \"app_token\", reader)");
                        throw exception;
                    }
                    break;
                case 2:
                    str3 = this.stringAdapter.fromJson(reader);
                    if (str3 == null) {
                        JsonDataException exception = Util.unexpectedNull("version", "version", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"version\",\n            \"version\", reader)");
                        throw exception;
                    }
                    break;
                case 3:
                    Integer fromJson = this.intAdapter.fromJson(reader);
                    if (fromJson == null) {
                        JsonDataException exception = Util.unexpectedNull("versionCode", "version_code", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"versionCode\",\n            \"version_code\", reader)");
                        throw exception;
                    }
                    num = fromJson;
                    break;
                case 4:
                    Boolean fromJson2 = this.booleanAdapter.fromJson(reader);
                    if (fromJson2 == null) {
                        JsonDataException exception = Util.unexpectedNull("isAndroid", "is_android", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"isAndroid\",\n            \"is_android\", reader)");
                        throw exception;
                    }
                    bool = fromJson2;
                    break;
                case 5:
                    // There is no null check here: an explicit null and an absent key both leave
                    // str4 null, so UserDto cannot tell the two cases apart.
                    str4 = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    str5 = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 7:
                    Boolean fromJson3 = this.booleanAdapter.fromJson(reader);
                    if (fromJson3 == null) {
                        JsonDataException exception = Util.unexpectedNull("activated", "activated", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"activated\",\n            \"activated\", reader)");
                        throw exception;
                    }
                    bool2 = fromJson3;
                    break;
            }
        }
        reader.endObject();
        // Required keys are checked in this fixed order: uid, appToken, version, versionCode,
        // isAndroid, activated. When several are absent, only the first is reported.
        if (str == null) {
            JsonDataException exception = Util.missingProperty("uid", "uid", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"uid\", \"uid\", reader)");
            throw exception;
        } else if (str2 == null) {
            JsonDataException exception = Util.missingProperty("appToken", "app_token", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"appToken\", \"app_token\", reader)");
            throw exception;
        } else if (str3 == null) {
            JsonDataException exception = Util.missingProperty("version", "version", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"version\", \"version\", reader)");
            throw exception;
        } else if (num == null) {
            JsonDataException exception = Util.missingProperty("versionCode", "version_code", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"versionCode\", \"version_code\",\n            reader)");
            throw exception;
        } else {
            // Unboxed only after the null check above, so intValue cannot throw here.
            int intValue = num.intValue();
            if (bool == null) {
                JsonDataException exception = Util.missingProperty("isAndroid", "is_android", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"isAndroid\", \"is_android\", reader)");
                throw exception;
            }
            boolean booleanValue = bool.booleanValue();
            if (bool2 != null) {
                // Example:
                // {"uid":"a","app_token":"b","version":"1","version_code":3,"is_android":true,"activated":false}
                // yields UserDto("a", "b", "1", 3, true, null, null, false), with both optional
                // strings null.
                return new UserDto(str, str2, str3, intValue, booleanValue, str4, str5, bool2.booleanValue());
            }
            JsonDataException exception = Util.missingProperty("activated", "activated", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"activated\", \"activated\", reader)");
            throw exception;
        }
    }

    @Override
    public void toJson(JsonWriter writer, UserDto userDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null UserDto throws NullPointerException with this message; null values must go
        // through a nullSafe wrapper instead.
        Objects.requireNonNull(userDto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Every key is written in the order fromJson lists them, optional ones included. Whether a
        // null optional value appears as null or is dropped with its name depends on the writer's
        // serializeNulls setting.
        writer.name("uid");
        this.stringAdapter.toJson(writer, userDto.getUid());
        writer.name("app_token");
        this.stringAdapter.toJson(writer, userDto.getAppToken());
        writer.name("version");
        this.stringAdapter.toJson(writer, userDto.getVersion());
        writer.name("version_code");
        this.intAdapter.toJson(writer, Integer.valueOf(userDto.getVersionCode()));
        writer.name("is_android");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(userDto.isAndroid()));
        writer.name("amplitude_user_id");
        this.nullableStringAdapter.toJson(writer, userDto.getAmplitudeUserId());
        writer.name("token");
        this.nullableStringAdapter.toJson(writer, userDto.getToken());
        writer.name("activated");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(userDto.getActivated()));
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 29 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 7 of
        // "UserDto" and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(");
        sb.append("UserDto");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
