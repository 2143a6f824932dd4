package calm.meditation.mindfulness.backend.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import oh.z_2;

import rf.c_2;
import rf.i_2;

import zh.k_2;

/**
 * Reads and writes PsychoResultDto as a JSON object with keys id, result and title. All three must
 * be present and none may be null.
 */
public final class PsychoResultDtoJsonAdapter extends JsonAdapter<PsychoResultDto> {
  private final JsonReader.Options options;

  private final JsonAdapter<Long> longAdapter;

  private final JsonAdapter<String> stringAdapter;

  public PsychoResultDtoJsonAdapter(Moshi moshi) {
    k_2.e(moshi, "moshi");
    // This order fixes the indices selectName returns in fromJson: id is 0, result is 1, title is
    // 2.
    JsonReader.Options options = JsonReader.Options.of("id", "result", "title");
    k_2.d(options, "of(\"id\", \"result\", \"title\")");
    this.options = options;
    JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, z_2.b(), "id");
    k_2.d(longAdapter, "moshi.adapter(Long::class.java, emptySet(), \"id\")");
    this.longAdapter = longAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, z_2.b(), "result");
    k_2.d(stringAdapter, "moshi.adapter(String::cl…ptySet(),\n      \"result\")");
    this.stringAdapter = stringAdapter;
  }

  @Override
  public String toString() {
    // 37 is the exact final length: 21 characters for "GeneratedJsonAdapter(", 15 for the name and
    // 1 for the closing parenthesis.
    StringBuilder stringBuilder = new StringBuilder(37);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("PsychoResultDto");
    stringBuilder.append(')');
    String str = stringBuilder.toString();
    k_2.d(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }

  @Override
  public PsychoResultDto fromJson(JsonReader reader) {
    k_2.e(reader, "reader");
    reader.beginObject();
    Long id = null;
    String result = null;
    String title = null;
    // Unknown keys are skipped. If a key repeats, each read overwrites the last, so the final
    // value wins.
    while (reader.hasNext()) {
      int n = reader.selectName(this.options);
      if (n != -1) {
        if (n != 0) {
          if (n != 1) {
            if (n != 2)
              continue; 
            title = this.stringAdapter.fromJson(reader);
            // A JSON null for title is rejected here, before the loop can go on.
            if (title == null) {
              c_2 jsonDataException = tf.c_2.u("title", "title", reader);
              k_2.d(jsonDataException, "unexpectedNull(\"title\", …tle\",\n            reader)");
              throw jsonDataException;
            } 
            continue;
          } 
          result = this.stringAdapter.fromJson(reader);
          if (result == null) {
            c_2 jsonDataException = tf.c_2.u("result", "result", reader);
            k_2.d(jsonDataException, "unexpectedNull(\"result\",…        \"result\", reader)");
            throw jsonDataException;
          } 
          continue;
        } 
        id = this.longAdapter.fromJson(reader);
        if (id == null) {
          c_2 jsonDataException = tf.c_2.u("id", "id", reader);
          k_2.d(jsonDataException, "unexpectedNull(\"id\", \"id\", reader)");
          throw jsonDataException;
        } 
        continue;
      } 
      reader.skipName();
      reader.skipValue();
    } 
    reader.endObject();
    // Presence is checked only after the whole object is consumed, in the order id, result, title,
    // so only the first missing key is reported.
    if (id == null) {
      c_2 jsonDataException = tf.c_2.l("id", "id", reader);
      k_2.d(jsonDataException, "missingProperty(\"id\", \"id\", reader)");
      throw jsonDataException;
    } 
    long l = id.longValue();
    if (result == null) {
      c_2 jsonDataException = tf.c_2.l("result", "result", reader);
      k_2.d(jsonDataException, "missingProperty(\"result\", \"result\", reader)");
      throw jsonDataException;
    } 
    if (title == null) {
      c_2 jsonDataException = tf.c_2.l("title", "title", reader);
      k_2.d(jsonDataException, "missingProperty(\"title\", \"title\", reader)");
      throw jsonDataException;
    } 
    return new PsychoResultDto(l, result, title);
  }

  @Override
  public void toJson(i_2 writer, PsychoResultDto value_) {
    k_2.e(writer, "writer");
    // Only non-null values can be written. The message points callers to nullSafe() for nullable
    // ones.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    // Keys are always written in the fixed order id, result, title.
    writer.B("id");
    this.longAdapter.toJson(writer, Long.valueOf(value_.getId()));
    writer.B("result");
    this.stringAdapter.toJson(writer, value_.getResult());
    writer.B("title");
    this.stringAdapter.toJson(writer, value_.getTitle());
    writer.l();
  }
}
