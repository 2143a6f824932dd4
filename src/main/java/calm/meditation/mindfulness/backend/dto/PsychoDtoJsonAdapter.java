/*
 * Reads and writes PsychoDto values as JSON objects with the keys id, name and tests through
 * Moshi. The constructor looks up a long delegate, a String delegate and a nested-list delegate
 * once. fromJson maps each key to its delegate by table index, rejects explicit nulls, skips
 * unknown keys and, after the object closes, requires all three properties. toJson writes them
 * back in the same order.
 */
package calm.meditation.mindfulness.backend.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

public final class PsychoDtoJsonAdapter extends JsonAdapter<PsychoDto> {
  /**
   * Positions 0, 1 and 2 in this table are the case labels in fromJson.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<Long> longAdapter;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<List<List<PsychoTestDto>>> listOfListOfPsychoTestDtoAdapter;

  public PsychoDtoJsonAdapter(Moshi moshi) {
    super();
    JsonReader.Options names = JsonReader.Options.of("id", "name", "tests");
    this.options = names;
    JsonAdapter longTypeAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "id");
    this.longAdapter = longTypeAdapter;
    JsonAdapter stringTypeAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
    this.stringAdapter = stringTypeAdapter;
    // The nested newParameterizedType calls build List<List<PsychoTestDto>>, so tests is a JSON
    // array of arrays whose inner elements use Moshi's adapter for PsychoTestDto. For example,
    // [[a, b], [c]] yields two groups of sizes 2 and 1.
    JsonAdapter listTypeAdapter = moshi.adapter(Types.newParameterizedType(List.class, Types.newParameterizedType(List.class, PsychoTestDto.class)), SetsKt.emptySet(), "tests");
    this.listOfListOfPsychoTestDtoAdapter = listTypeAdapter;
  }

  @Override
  public String toString() {
    // Capacity 31 is the exact length: 21 for GeneratedJsonAdapter(, 9 for PsychoDto and 1 for the
    // closing parenthesis.
    StringBuilder builder = new StringBuilder(31);
    builder.append("GeneratedJsonAdapter(");
    builder.append("PsychoDto");
    builder.append(')');
    String text = builder.toString();
    return text;
  }

  @Override
  public PsychoDto fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    Long id = null;
    String name = null;
    List<List<PsychoTestDto>> tests = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Unknown keys are skipped together with their values, so additional fields in the payload
        // cause no error.
        case -1: {
          reader.skipName();
          reader.skipValue();
          break;
        }
        case 0: {
          // A JSON null for any of the three keys fails at once, and a repeated key keeps its last
          // value.
          id = this.longAdapter.fromJson(reader);
          if (id == null) {
            JsonDataException exception = Util.unexpectedNull("id", "id", reader);
            throw exception;
          }
          break;
        }
        case 1: {
          name = this.stringAdapter.fromJson(reader);
          if (name == null) {
            JsonDataException exception = Util.unexpectedNull("name", "name", reader);
            throw exception;
          }
          break;
        }
        case 2: {
          // An empty outer array is accepted and gives an empty list. Only a JSON null or a
          // missing key is rejected.
          tests = this.listOfListOfPsychoTestDtoAdapter.fromJson(reader);
          if (tests == null) {
            JsonDataException exception = Util.unexpectedNull("tests", "tests", reader);
            throw exception;
          }
          break;
        }
        default: {
          break;
        }
      }
    }
    // The object is closed before the presence checks. These run in the order id, name, tests and
    // report the first absent key.
    reader.endObject();
    if (id == null) {
      JsonDataException exception = Util.missingProperty("id", "id", reader);
      throw exception;
    }
    long id_ = id.longValue();
    if (name == null) {
      JsonDataException exception = Util.missingProperty("name", "name", reader);
      throw exception;
    }
    if (tests == null) {
      JsonDataException exception = Util.missingProperty("tests", "tests", reader);
      throw exception;
    }
    // tests is passed as is, and PsychoDto stores that same list.
    return new PsychoDto(id_, name, tests);
  }

  @Override
  public void toJson(JsonWriter writer, PsychoDto value_) throws java.io.IOException {
    // A null DTO throws NullPointerException. Use nullSafe() to allow null.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("id");
    this.longAdapter.toJson(writer, (long)(value_.getId()));
    writer.name("name");
    this.stringAdapter.toJson(writer, value_.getName());
    writer.name("tests");
    this.listOfListOfPsychoTestDtoAdapter.toJson(writer, value_.getTests());
    writer.endObject();
  }
}
