/*
 * Converts between a JSON object with the keys "id", "result" and "title" and a PsychoResultDto,
 * using Moshi's streaming reader and writer. The constructor prepares the key list and gets one
 * long adapter and one string adapter from the given Moshi. fromJson and toJson then hand each
 * value to those adapters. Reading accepts the keys in any order, skips unknown keys, and rejects
 * any value that is null or absent. Writing always emits all three keys in a fixed order.
 */
package calm.meditation.mindfulness.backend.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class PsychoResultDtoJsonAdapter extends JsonAdapter<PsychoResultDto> {
  private final JsonReader.Options options;

  private final JsonAdapter<Long> longAdapter;

  private final JsonAdapter<String> stringAdapter;

  public PsychoResultDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The order of this list fixes the indices that selectName returns in fromJson: 0 for "id", 1
    // for "result", 2 for "title", and -1 for any other key.
    JsonReader.Options options = JsonReader.Options.of("id", "result", "title");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"result\", \"title\")");
    this.options = options;
    JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "id");
    Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter(Long::class.java, emptySet(), \"id\")");
    this.longAdapter = longAdapter;
    // This one string adapter is reused for both "result" and "title".
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "result");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…ptySet(),\n      \"result\")");
    this.stringAdapter = stringAdapter;
  }

  @Override
  public String toString() {
    // The capacity 37 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(",
    // 15 of "PsychoResultDto" and 1 for ")".
    StringBuilder stringBuilder = new StringBuilder(37);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("PsychoResultDto");
    stringBuilder.append(')');
    String str = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }

  @Override
  public PsychoResultDto fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // The boxed locals start as null, so after the loop a null means that key never appeared.
    Long id = null;
    String result = null;
    String title = null;
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one, because each match simply
      // reassigns its local.
      int n = reader.selectName(this.options);
      if (n != -1) {
        if (n != 0) {
          if (n != 1) {
            if (n != 2)
              continue; 
            title = this.stringAdapter.fromJson(reader);
            // A key that is present with a JSON null value fails here with unexpectedNull, which
            // is a separate check from the absent-key check after the loop.
            if (title == null) {
              JsonDataException jsonDataException = com.squareup.moshi.internal.Util.unexpectedNull("title", "title", reader);
              Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"title\", …tle\",\n            reader)");
              throw jsonDataException;
            } 
            continue;
          } 
          result = this.stringAdapter.fromJson(reader);
          if (result == null) {
            JsonDataException jsonDataException = com.squareup.moshi.internal.Util.unexpectedNull("result", "result", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"result\",…        \"result\", reader)");
            throw jsonDataException;
          } 
          continue;
        } 
        id = this.longAdapter.fromJson(reader);
        if (id == null) {
          JsonDataException jsonDataException = com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader);
          Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"id\", \"id\", reader)");
          throw jsonDataException;
        } 
        continue;
      } 
      // An unknown key has both its name and its value consumed, so the reader ends up on the next
      // key.
      reader.skipName();
      reader.skipValue();
    } 
    reader.endObject();
    // Absent keys are checked in the order id, result, title, so the error names the first one
    // missing in that order; for {"title":"x"} it reports "id".
    if (id == null) {
      JsonDataException jsonDataException = com.squareup.moshi.internal.Util.missingProperty("id", "id", reader);
      Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"id\", \"id\", reader)");
      throw jsonDataException;
    } 
    long l = id.longValue();
    if (result == null) {
      JsonDataException jsonDataException = com.squareup.moshi.internal.Util.missingProperty("result", "result", reader);
      Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"result\", \"result\", reader)");
      throw jsonDataException;
    } 
    if (title == null) {
      JsonDataException jsonDataException = com.squareup.moshi.internal.Util.missingProperty("title", "title", reader);
      Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"title\", \"title\", reader)");
      throw jsonDataException;
    } 
    return new PsychoResultDto(l, result, title);
  }

  @Override
  public void toJson(JsonWriter writer, PsychoResultDto value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null is refused outright, so a caller that must write null has to wrap this adapter with
    // nullSafe(), as the message says.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("id");
    this.longAdapter.toJson(writer, Long.valueOf(value_.getId()));
    writer.name("result");
    this.stringAdapter.toJson(writer, value_.getResult());
    writer.name("title");
    this.stringAdapter.toJson(writer, value_.getTitle());
    writer.endObject();
  }
}
