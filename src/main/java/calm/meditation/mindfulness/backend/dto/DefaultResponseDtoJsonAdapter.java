/*
 * Moshi adapter that reads and writes DefaultResponseDto as a JSON object with a single boolean
 * "success" field. Reading walks every name and skips unknown ones. It builds the object only
 * after the closing brace, so a missing or null success fails with Moshi's missing-property or
 * unexpected-null error.
 */
package calm.meditation.mindfulness.backend.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class DefaultResponseDtoJsonAdapter extends JsonAdapter<DefaultResponseDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;

    public DefaultResponseDtoJsonAdapter(Moshi moshi) {
        // The prebuilt options make selectName return 0 for "success" and -1 for any other name.
        this.options = JsonReader.Options.of("success");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "success");
    }

    @Override
    public String toString() {
        return new StringBuilder(40).append("GeneratedJsonAdapter(").append("DefaultResponseDto").append(')').toString();
    }

    @Override
    public DefaultResponseDto fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        Boolean success = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0 && (success = this.booleanAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("success", "success", reader);
            }
        }
        reader.endObject();
        if (success != null) {
            return new DefaultResponseDto(success.booleanValue());
        }
        throw Util.missingProperty("success", "success", reader);
    }

    @Override
    public void toJson(JsonWriter writer, DefaultResponseDto defaultResponseDto) throws java.io.IOException {
        // A null DTO is refused; wrapping the adapter with nullSafe writes null instead.
        Objects.requireNonNull(defaultResponseDto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("success");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(defaultResponseDto.getSuccess()));
        writer.endObject();
    }
}
