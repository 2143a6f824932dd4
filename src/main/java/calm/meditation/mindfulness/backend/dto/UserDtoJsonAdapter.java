/*
 * Converts between a JSON object with the keys "id" and "uid" and a UserDto, using Moshi's
 * streaming reader and writer. The constructor gets a long adapter and a string adapter once from
 * the given Moshi, and fromJson and toJson use them for each value. Reading accepts any key order
 * and extra keys, but throws when either value is null or absent. Writing always emits "id" and
 * then "uid".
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

public final class UserDtoJsonAdapter extends JsonAdapter<UserDto> {
  private final JsonReader.Options options;

  private final JsonAdapter<Long> longAdapter;

  private final JsonAdapter<String> stringAdapter;

  public UserDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // From selectName, index 0 means "id", 1 means "uid", and -1 means an unknown key.
    JsonReader.Options options = JsonReader.Options.of("id", "uid");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"uid\")");
    this.options = options;
    JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "id");
    Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter(Long::class.java, emptySet(), \"id\")");
    this.longAdapter = longAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "uid");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl… emptySet(),\n      \"uid\")");
    this.stringAdapter = stringAdapter;
  }

  @Override
  public String toString() {
    // The capacity 29 equals 21 characters of "GeneratedJsonAdapter(", plus 7 of "UserDto", plus 1
    // for ")".
    StringBuilder stringBuilder = new StringBuilder(29);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("UserDto");
    stringBuilder.append(')');
    String str = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }

  @Override
  public UserDto fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    // A null here after the loop means the key was absent, and a repeated key just overwrites the
    // earlier value.
    Long id = null;
    reader.beginObject();
    String uid = null;
    while (reader.hasNext()) {
      int i = reader.selectName(this.options);
      if (i != -1) {
        if (i != 0) {
          if (i != 1)
            continue; 
          uid = this.stringAdapter.fromJson(reader);
          // A key that is present but whose value reads as null fails at once, and the reader is
          // passed so the error can point at that value.
          if (uid == null) {
            JsonDataException jsonDataException = com.squareup.moshi.internal.Util.unexpectedNull("uid", "uid", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"uid\", \"uid\", reader)");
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
      // An unknown key is skipped whole, first its name and then its value, which leaves the
      // reader on the next key.
      reader.skipName();
      reader.skipValue();
    } 
    reader.endObject();
    // "id" is checked before "uid", so the input {} reports the missing "id" first.
    if (id == null) {
      JsonDataException jsonDataException = com.squareup.moshi.internal.Util.missingProperty("id", "id", reader);
      Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"id\", \"id\", reader)");
      throw jsonDataException;
    } 
    long l = id.longValue();
    if (uid == null) {
      JsonDataException jsonDataException = com.squareup.moshi.internal.Util.missingProperty("uid", "uid", reader);
      Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"uid\", \"uid\", reader)");
      throw jsonDataException;
    } 
    return new UserDto(l, uid);
  }

  @Override
  public void toJson(JsonWriter writer, UserDto value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null UserDto is refused, so writing a nullable value needs this adapter wrapped with
    // nullSafe().
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("id");
    this.longAdapter.toJson(writer, Long.valueOf(value_.getId()));
    writer.name("uid");
    this.stringAdapter.toJson(writer, value_.getUid());
    writer.endObject();
  }
}
