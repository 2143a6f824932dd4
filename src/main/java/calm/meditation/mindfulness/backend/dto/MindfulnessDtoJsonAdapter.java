/*
 * Reads and writes MindfulnessDto values as JSON objects through Moshi. The constructor looks up
 * delegate adapters for long, String, int and a list of MindfulnessMeditationDto once, and both
 * directions reuse them. fromJson matches each key against a fixed name table by index and decodes
 * the value with the matching delegate. It rejects explicit nulls and, after the object closes,
 * requires all seven properties before building the DTO. toJson writes the same seven snake_case
 * keys in the table's order.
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

public final class MindfulnessDtoJsonAdapter extends JsonAdapter<MindfulnessDto> {
  /**
   * Key table whose positions are the case labels in fromJson: id is 0, small_image_url is 1, and
   * so on to description at 6. Reordering these names means reordering the cases.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<Long> longAdapter;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<Integer> intAdapter;

  private final JsonAdapter<List<MindfulnessMeditationDto>> listOfMindfulnessMeditationDtoAdapter;

  public MindfulnessDtoJsonAdapter(Moshi moshi) {
    super();
    JsonReader.Options names = JsonReader.Options.of("id", "small_image_url", "order", "meditations", "title", "short_description", "description");
    this.options = names;
    JsonAdapter longTypeAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "id");
    this.longAdapter = longTypeAdapter;
    // One String adapter, looked up under the smallImageUrl name, is reused for all four string
    // properties.
    JsonAdapter stringTypeAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "smallImageUrl");
    this.stringAdapter = stringTypeAdapter;
    JsonAdapter intTypeAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "order");
    this.intAdapter = intTypeAdapter;
    // Types.newParameterizedType builds the generic List<MindfulnessMeditationDto> type, so each
    // list element goes through whatever adapter this Moshi instance has for
    // MindfulnessMeditationDto.
    JsonAdapter listTypeAdapter = moshi.adapter(Types.newParameterizedType(List.class, MindfulnessMeditationDto.class), SetsKt.emptySet(), "meditations");
    this.listOfMindfulnessMeditationDtoAdapter = listTypeAdapter;
  }

  @Override
  public String toString() {
    // Capacity 36 is exactly the output length: 21 characters of GeneratedJsonAdapter(, plus 14 of
    // MindfulnessDto, plus the closing parenthesis.
    StringBuilder builder = new StringBuilder(36);
    builder.append("GeneratedJsonAdapter(");
    builder.append("MindfulnessDto");
    builder.append(')');
    String text = builder.toString();
    return text;
  }

  @Override
  public MindfulnessDto fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    // Boxed locals start as null so that, after the loop, null means the key never appeared. id
    // and order are unboxed only after that check.
    Long id = null;
    Integer order = null;
    String smallImageUrl = null;
    List<MindfulnessMeditationDto> meditations = null;
    String title = null;
    String shortDescription = null;
    String description = null;
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not in the table.
      switch (reader.selectName(this.options)) {
        // An unmatched key is not consumed by selectName, so the name and its whole value are
        // skipped. Extra fields in the payload are ignored rather than rejected.
        case -1: {
          reader.skipName();
          reader.skipValue();
          break;
        }
        case 0: {
          // A JSON null for a present key fails at once, naming both the property and the JSON
          // key. A repeated key simply overwrites the earlier value.
          id = this.longAdapter.fromJson(reader);
          if (id == null) {
            JsonDataException exception = Util.unexpectedNull("id", "id", reader);
            throw exception;
          }
          break;
        }
        case 1: {
          smallImageUrl = this.stringAdapter.fromJson(reader);
          if (smallImageUrl == null) {
            JsonDataException exception = Util.unexpectedNull("smallImageUrl", "small_image_url", reader);
            throw exception;
          }
          break;
        }
        case 2: {
          order = this.intAdapter.fromJson(reader);
          if (order == null) {
            JsonDataException exception = Util.unexpectedNull("order", "order", reader);
            throw exception;
          }
          break;
        }
        case 3: {
          meditations = this.listOfMindfulnessMeditationDtoAdapter.fromJson(reader);
          if (meditations == null) {
            JsonDataException exception = Util.unexpectedNull("meditations", "meditations", reader);
            throw exception;
          }
          break;
        }
        case 4: {
          title = this.stringAdapter.fromJson(reader);
          if (title == null) {
            JsonDataException exception = Util.unexpectedNull("title", "title", reader);
            throw exception;
          }
          break;
        }
        case 5: {
          shortDescription = this.stringAdapter.fromJson(reader);
          if (shortDescription == null) {
            JsonDataException exception = Util.unexpectedNull("shortDescription", "short_description", reader);
            throw exception;
          }
          break;
        }
        case 6: {
          description = this.stringAdapter.fromJson(reader);
          if (description == null) {
            JsonDataException exception = Util.unexpectedNull("description", "description", reader);
            throw exception;
          }
          break;
        }
        // Not reached with this seven-name table, since selectName yields only -1 through 6.
        default: {
          break;
        }
      }
    }
    // The object is closed before the checks below, so a missing-property error is raised only
    // after the whole object has been read.
    reader.endObject();
    // Missing keys are checked in this fixed order and the first one found is reported. For
    // example, an object lacking both order and title fails on order.
    if (id == null) {
      JsonDataException exception = Util.missingProperty("id", "id", reader);
      throw exception;
    }
    long id_ = id.longValue();
    if (smallImageUrl == null) {
      JsonDataException exception = Util.missingProperty("smallImageUrl", "small_image_url", reader);
      throw exception;
    }
    if (order == null) {
      JsonDataException exception = Util.missingProperty("order", "order", reader);
      throw exception;
    }
    int order_ = ((int)order);
    if (meditations == null) {
      JsonDataException exception = Util.missingProperty("meditations", "meditations", reader);
      throw exception;
    }
    if (title == null) {
      JsonDataException exception = Util.missingProperty("title", "title", reader);
      throw exception;
    }
    if (shortDescription == null) {
      JsonDataException exception = Util.missingProperty("shortDescription", "short_description", reader);
      throw exception;
    }
    if (description == null) {
      JsonDataException exception = Util.missingProperty("description", "description", reader);
      throw exception;
    }
    // All seven values are non-null here, each having passed both its null check and its presence
    // check.
    return new MindfulnessDto(id_, smallImageUrl, order_, meditations, title, shortDescription, description);
  }

  @Override
  public void toJson(JsonWriter writer, MindfulnessDto value_) throws java.io.IOException {
    // A null value fails with NullPointerException. Callers that must write JSON null need to wrap
    // this adapter with nullSafe().
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Keys are written in the same order as the options table, with getId and getOrder passed to
    // their primitive delegates.
    writer.name("id");
    this.longAdapter.toJson(writer, (long)(value_.getId()));
    writer.name("small_image_url");
    this.stringAdapter.toJson(writer, value_.getSmallImageUrl());
    writer.name("order");
    this.intAdapter.toJson(writer, (int)(value_.getOrder()));
    writer.name("meditations");
    this.listOfMindfulnessMeditationDtoAdapter.toJson(writer, value_.getMeditations());
    writer.name("title");
    this.stringAdapter.toJson(writer, value_.getTitle());
    writer.name("short_description");
    this.stringAdapter.toJson(writer, value_.getShortDescription());
    writer.name("description");
    this.stringAdapter.toJson(writer, value_.getDescription());
    writer.endObject();
  }
}
