/*
 * Reads and writes MindfulnessMeditationDto values as JSON objects through Moshi. The constructor
 * looks up one delegate per value type and shares it across properties: the long adapter serves id
 * and mindfulness_step_id, and the String adapter serves six text fields. fromJson dispatches each
 * key by its index in a ten-name table, fails on explicit nulls and ignores unknown keys. Once the
 * object closes, it demands every one of the ten properties before calling the constructor. toJson
 * emits the ten snake_case keys in table order.
 */
package calm.meditation.mindfulness.backend.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class MindfulnessMeditationDtoJsonAdapter extends JsonAdapter<MindfulnessMeditationDto> {
  /**
   * Ten JSON keys whose positions are the case labels in fromJson, from id at 0 to narrator_name
   * at 9. The JSON names differ from the property names passed to the error helpers.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<Long> longAdapter;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<Integer> intAdapter;

  private final JsonAdapter<Boolean> booleanAdapter;

  public MindfulnessMeditationDtoJsonAdapter(Moshi moshi) {
    super();
    JsonReader.Options names = JsonReader.Options.of("id", "music_url", "lang", "title", "order", "mindfulness_step_id", "event_name", "is_premium", "image_url", "narrator_name");
    this.options = names;
    // Long.TYPE, Integer.TYPE and Boolean.TYPE request Moshi's adapters for the primitive types
    // rather than the boxed ones.
    JsonAdapter longTypeAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "id");
    this.longAdapter = longTypeAdapter;
    // Looked up once under the musicUrl name but used for all six string properties.
    JsonAdapter stringTypeAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "musicUrl");
    this.stringAdapter = stringTypeAdapter;
    JsonAdapter intTypeAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "order");
    this.intAdapter = intTypeAdapter;
    JsonAdapter booleanTypeAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isPremium");
    this.booleanAdapter = booleanTypeAdapter;
  }

  @Override
  public String toString() {
    // Capacity 46 equals the result length: 21 for GeneratedJsonAdapter(, 24 for
    // MindfulnessMeditationDto and 1 for the closing parenthesis.
    StringBuilder builder = new StringBuilder(46);
    builder.append("GeneratedJsonAdapter(");
    builder.append("MindfulnessMeditationDto");
    builder.append(')');
    String text = builder.toString();
    return text;
  }

  @Override
  public MindfulnessMeditationDto fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    // Each local stays null until its key is read, which lets the checks after the loop tell an
    // absent key from a present one.
    Long id = null;
    Integer order = null;
    Long mindfulnessStepId = null;
    Boolean isPremium = null;
    String musicUrl = null;
    String lang = null;
    String title = null;
    String eventName = null;
    String imageUrl = null;
    String narratorName = null;
    while (reader.hasNext()) {
      // Dispatch is by table index, and -1 marks a key outside the table.
      switch (reader.selectName(this.options)) {
        // The unmatched name is still pending, so skipName and skipValue discard it along with its
        // full value, nested or not.
        case -1: {
          reader.skipName();
          reader.skipValue();
          break;
        }
        case 0: {
          // An explicit JSON null fails immediately via unexpectedNull, naming both the property
          // and the key. A key seen twice keeps its last value.
          id = this.longAdapter.fromJson(reader);
          if (id == null) {
            JsonDataException exception = Util.unexpectedNull("id", "id", reader);
            throw exception;
          }
          break;
        }
        case 1: {
          musicUrl = this.stringAdapter.fromJson(reader);
          if (musicUrl == null) {
            JsonDataException exception = Util.unexpectedNull("musicUrl", "music_url", reader);
            throw exception;
          }
          break;
        }
        case 2: {
          lang = this.stringAdapter.fromJson(reader);
          if (lang == null) {
            JsonDataException exception = Util.unexpectedNull("lang", "lang", reader);
            throw exception;
          }
          break;
        }
        case 3: {
          title = this.stringAdapter.fromJson(reader);
          if (title == null) {
            JsonDataException exception = Util.unexpectedNull("title", "title", reader);
            throw exception;
          }
          break;
        }
        case 4: {
          order = this.intAdapter.fromJson(reader);
          if (order == null) {
            JsonDataException exception = Util.unexpectedNull("order", "order", reader);
            throw exception;
          }
          break;
        }
        case 5: {
          // Decoded through the same long adapter as id.
          mindfulnessStepId = this.longAdapter.fromJson(reader);
          if (mindfulnessStepId == null) {
            JsonDataException exception = Util.unexpectedNull("mindfulnessStepId", "mindfulness_step_id", reader);
            throw exception;
          }
          break;
        }
        case 6: {
          eventName = this.stringAdapter.fromJson(reader);
          if (eventName == null) {
            JsonDataException exception = Util.unexpectedNull("eventName", "event_name", reader);
            throw exception;
          }
          break;
        }
        case 7: {
          // is_premium must be a JSON boolean. A null here fails the same way as for the other
          // fields.
          isPremium = this.booleanAdapter.fromJson(reader);
          if (isPremium == null) {
            JsonDataException exception = Util.unexpectedNull("isPremium", "is_premium", reader);
            throw exception;
          }
          break;
        }
        case 8: {
          imageUrl = this.stringAdapter.fromJson(reader);
          if (imageUrl == null) {
            JsonDataException exception = Util.unexpectedNull("imageUrl", "image_url", reader);
            throw exception;
          }
          break;
        }
        case 9: {
          narratorName = this.stringAdapter.fromJson(reader);
          if (narratorName == null) {
            JsonDataException exception = Util.unexpectedNull("narratorName", "narrator_name", reader);
            throw exception;
          }
          break;
        }
        // Unreachable with this table, since selectName returns only -1 through 9.
        default: {
          break;
        }
      }
    }
    // The closing brace is consumed first, so presence errors are reported only after the full
    // object has been read.
    reader.endObject();
    // Presence is checked in constructor order and the first missing key is reported. For example,
    // a payload lacking both image_url and lang reports lang.
    if (id == null) {
      JsonDataException exception = Util.missingProperty("id", "id", reader);
      throw exception;
    }
    long id_ = id.longValue();
    if (musicUrl == null) {
      JsonDataException exception = Util.missingProperty("musicUrl", "music_url", reader);
      throw exception;
    }
    if (lang == null) {
      JsonDataException exception = Util.missingProperty("lang", "lang", reader);
      throw exception;
    }
    if (title == null) {
      JsonDataException exception = Util.missingProperty("title", "title", reader);
      throw exception;
    }
    if (order == null) {
      JsonDataException exception = Util.missingProperty("order", "order", reader);
      throw exception;
    }
    int order_ = ((int)order);
    if (mindfulnessStepId == null) {
      JsonDataException exception = Util.missingProperty("mindfulnessStepId", "mindfulness_step_id", reader);
      throw exception;
    }
    long mindfulnessStepId_ = mindfulnessStepId.longValue();
    if (eventName == null) {
      JsonDataException exception = Util.missingProperty("eventName", "event_name", reader);
      throw exception;
    }
    if (isPremium == null) {
      JsonDataException exception = Util.missingProperty("isPremium", "is_premium", reader);
      throw exception;
    }
    // Unboxing happens only after the presence check, so the value is known to be non-null here.
    boolean isPremium_ = isPremium.booleanValue();
    if (imageUrl == null) {
      JsonDataException exception = Util.missingProperty("imageUrl", "image_url", reader);
      throw exception;
    }
    if (narratorName == null) {
      JsonDataException exception = Util.missingProperty("narratorName", "narrator_name", reader);
      throw exception;
    }
    // Every argument is non-null here. id, order, mindfulnessStepId and isPremium are passed as
    // primitives.
    return new MindfulnessMeditationDto(id_, musicUrl, lang, title, order_, mindfulnessStepId_, eventName, isPremium_, imageUrl, narratorName);
  }

  @Override
  public void toJson(JsonWriter writer, MindfulnessMeditationDto value_) throws java.io.IOException {
    // Null input throws NullPointerException. Wrap this adapter with nullSafe() to write JSON null
    // instead.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Keys follow the options order, so fromJson meets them as cases 0 through 9 in sequence.
    writer.name("id");
    this.longAdapter.toJson(writer, (long)(value_.getId()));
    writer.name("music_url");
    this.stringAdapter.toJson(writer, value_.getMusicUrl());
    writer.name("lang");
    this.stringAdapter.toJson(writer, value_.getLang());
    writer.name("title");
    this.stringAdapter.toJson(writer, value_.getTitle());
    writer.name("order");
    this.intAdapter.toJson(writer, (int)(value_.getOrder()));
    writer.name("mindfulness_step_id");
    this.longAdapter.toJson(writer, (long)(value_.getMindfulnessStepId()));
    writer.name("event_name");
    this.stringAdapter.toJson(writer, value_.getEventName());
    writer.name("is_premium");
    // The getter is isPremium(), while the JSON key stays is_premium.
    this.booleanAdapter.toJson(writer, (boolean)(value_.isPremium()));
    writer.name("image_url");
    this.stringAdapter.toJson(writer, value_.getImageUrl());
    writer.name("narrator_name");
    this.stringAdapter.toJson(writer, value_.getNarratorName());
    writer.endObject();
  }
}
