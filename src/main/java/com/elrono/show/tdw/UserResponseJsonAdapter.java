/*
 * Moshi adapter that reads and writes UserResponse as a JSON object with a numeric id and a string
 * uid, both required. fromJson scans keys into two nullable locals, skipping unknown ones, and
 * constructs the UserResponse only after both have been seen. toJson writes id, then uid.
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

public final class UserResponseJsonAdapter extends JsonAdapter<UserResponse> {
    public final JsonAdapter<Long> longAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public UserResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is id and index 1 is uid; fromJson branches on these values.
        this.options = JsonReader.Options.of("id", "uid");

        // Long.TYPE asks for the primitive long adapter, matching the long that UserResponse takes
        // and returns for id.
        JsonAdapter<Long> idAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(idAdapter, "moshi.adapter(Long::class.java, emptySet(), \"id\")");
        this.longAdapter = idAdapter;
        JsonAdapter<String> uidAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "uid");
        Intrinsics.checkNotNullExpressionValue(uidAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"uid\")");
        this.stringAdapter = uidAdapter;
    }

    @Override
    public UserResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        Long l = null;
        while (reader.hasNext()) {
            // selectName returns -1 for an unlisted key, which is skipped along with its value;
            // since only two names are listed, any other index is 0 or 1.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // A repeated uid key overwrites the earlier one, and a JSON null is
                        // rejected at once rather than treated as absent.
                        str = this.stringAdapter.fromJson(reader);
                        if (str == null) {
                            JsonDataException exception = Util.unexpectedNull("uid", "uid", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"uid\", \"uid\", reader)");
                            throw exception;
                        }
                    }
                } else {
                    l = this.longAdapter.fromJson(reader);
                    if (l == null) {
                        JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
                        throw exception;
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // After the object ends, id is checked before uid, so a payload such as {"name":"x"}
        // reports the missing id first.
        if (l == null) {
            JsonDataException exception = Util.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
            throw exception;
        }
        long longValue = l.longValue();
        if (str != null) {
            // Example: {"id":42,"uid":"u","extra":true} gives UserResponse(42, "u"), with the
            // extra key skipped.
            return new UserResponse(longValue, str);
        }
        JsonDataException exception = Util.missingProperty("uid", "uid", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"uid\", \"uid\", reader)");
        throw exception;
    }

    @Override
    public void toJson(JsonWriter writer, UserResponse userResponse) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null UserResponse throws here; callers that want null support wrap the adapter with
        // nullSafe.
        Objects.requireNonNull(userResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.longAdapter.toJson(writer, Long.valueOf(userResponse.getId()));
        writer.name("uid");
        this.stringAdapter.toJson(writer, userResponse.getUid());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 34 equals the result length: 21 for "GeneratedJsonAdapter(", 12 for
        // "UserResponse" and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(34);
        sb.append("GeneratedJsonAdapter(");
        sb.append("UserResponse");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
