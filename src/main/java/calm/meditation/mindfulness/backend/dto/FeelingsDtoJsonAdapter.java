/*
 * Moshi adapter that maps the JSON keys id, name and feelings to the FeelingsDto constructor.
 * fromJson reads the keys in any order, skips unknown keys and rejects an explicit JSON null for a
 * known key at once. After the closing brace it requires all three keys to have appeared, checking
 * id, then name, then feelings. toJson writes the same three keys in a fixed order through the
 * same delegate adapters.
 */
package calm.meditation.mindfulness.backend.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.Types;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class FeelingsDtoJsonAdapter extends JsonAdapter<FeelingsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<String>> listOfStringAdapter;

    public FeelingsDtoJsonAdapter(Moshi moshi) {
        // The key order sets the indices selectName returns: 0 for id, 1 for name, 2 for feelings,
        // and -1 for anything unmatched.
        this.options = JsonReader.Options.of("id", "name", "feelings");
        this.longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "id");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        // Building a parameterized List<String> type makes Moshi resolve a list-of-string adapter
        // rather than one for a raw List.
        this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "feelings");
    }

    @Override
    public String toString() {
        return new StringBuilder(33).append("GeneratedJsonAdapter(").append("FeelingsDto").append(')').toString();
    }

    @Override
    public FeelingsDto fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        Long id = null;
        String name = null;
        List<String> feelings = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                id = this.longAdapter.fromJson(reader);
                if (id == null) {
                    throw Util.unexpectedNull("id", "id", reader);
                }
            } else if (index != 1) {
                if (index == 2 && (feelings = this.listOfStringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("feelings", "feelings", reader);
                }
            } else if ((name = this.stringAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("name", "name", reader);
            }
        }
        reader.endObject();
        // These checks run after endObject, so the error names the first absent key in the order
        // id, name, feelings. For example, {"name":"x"} fails on id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        // Unboxing happens only after the null check, so it cannot throw here.
        long idValue = id;
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (feelings != null) {
            return new FeelingsDto(idValue, name, feelings);
        }
        throw Util.missingProperty("feelings", "feelings", reader);
    }

    @Override
    public void toJson(JsonWriter writer, FeelingsDto feelingsDto) throws java.io.IOException {
        // A null DTO is refused; nullSafe wrapping is needed to write null.
        Objects.requireNonNull(feelingsDto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.longAdapter.toJson(writer, Long.valueOf(feelingsDto.getId()));
        writer.name("name");
        this.stringAdapter.toJson(writer, feelingsDto.getName());
        writer.name("feelings");
        this.listOfStringAdapter.toJson(writer, feelingsDto.getFeelings());
        writer.endObject();
    }
}
