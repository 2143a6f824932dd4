/*
 * Converts between a JSON object with the keys "set", "neutral", "type", "q" and "weight" and a
 * PsychoTestDto, through Moshi's streaming API. The constructor builds the key list and gets int,
 * boolean, string and float adapters from the given Moshi. fromJson and toJson then use those
 * adapters for each value. Reading takes the keys in whatever order they arrive, ignores unknown
 * keys, and rejects any value that is null or missing. Writing emits all five keys in a fixed
 * order.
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

public final class PsychoTestDtoJsonAdapter extends JsonAdapter<PsychoTestDto> {
  private final JsonReader.Options options;

  private final JsonAdapter<Integer> intAdapter;

  private final JsonAdapter<Boolean> booleanAdapter;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<Float> floatAdapter;

  public PsychoTestDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The positions in this list are the indices the switch in fromJson acts on: set 0, neutral 1,
    // type 2, q 3 and weight 4, with -1 for a key that matches none of them.
    JsonReader.Options options = JsonReader.Options.of("set", "neutral", "type", "q", "weight");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"set\", \"neutral\", \"type\", \"q\",\n      \"weight\")");
    this.options = options;
    JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "set");
    Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class.java, emptySet(), \"set\")");
    this.intAdapter = intAdapter;
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "neutral");
    Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::c…tySet(),\n      \"neutral\")");
    this.booleanAdapter = booleanAdapter;
    // This one string adapter reads and writes both "type" and "q".
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "type");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…emptySet(),\n      \"type\")");
    this.stringAdapter = stringAdapter;
    JsonAdapter<Float> floatAdapter = moshi.adapter(Float.TYPE, SetsKt.emptySet(), "weight");
    Intrinsics.checkNotNullExpressionValue(floatAdapter, "moshi.adapter(Float::cla…ptySet(),\n      \"weight\")");
    this.floatAdapter = floatAdapter;
  }

  @Override
  public String toString() {
    // The capacity 35 matches the result exactly: 21 characters of "GeneratedJsonAdapter(", 13 of
    // "PsychoTestDto" and 1 for ")".
    StringBuilder stringBuilder = new StringBuilder(35);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("PsychoTestDto");
    stringBuilder.append(')');
    String str = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }

  @Override
  public PsychoTestDto fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    // Each field is held boxed and starts as null. After the loop, null means its key was never
    // seen, while a present key with a null value throws inside the loop.
    Integer set = null;
    reader.beginObject();
    Boolean neutral = null;
    String type = null;
    Float weight = null;
    String q = null;
    // The loop repeats until hasNext reports no more keys, and then the trailing break leaves it.
    // Every handled case ends in continue, which fetches the next key.
    while (true) {
      if (reader.hasNext()) {
        int index = reader.selectName(this.options);
        switch (index) {
          // With five options, selectName returns only -1 through 4, so this branch just moves on
          // to the next key.
          default:
            continue;
          // An unmatched key has its name and its value skipped, so the reader lands on the next
          // key.
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            set = this.intAdapter.fromJson(reader);
            if (set == null) {
              // The error reports the property as "set_" while the JSON key is "set", and the
              // missing-key error below uses the same pair.
              JsonDataException jsonDataException = com.squareup.moshi.internal.Util.unexpectedNull("set_", "set", reader);
              Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"set_\", \"set\", reader)");
              throw jsonDataException;
            } 
            continue;
          case 1:
            neutral = this.booleanAdapter.fromJson(reader);
            if (neutral == null) {
              JsonDataException jsonDataException = com.squareup.moshi.internal.Util.unexpectedNull("neutral", "neutral", reader);
              Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"neutral\"…       \"neutral\", reader)");
              throw jsonDataException;
            } 
            continue;
          case 2:
            type = this.stringAdapter.fromJson(reader);
            if (type == null) {
              JsonDataException jsonDataException = com.squareup.moshi.internal.Util.unexpectedNull("type", "type", reader);
              Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"type\", \"type\",\n            reader)");
              throw jsonDataException;
            } 
            continue;
          case 3:
            q = this.stringAdapter.fromJson(reader);
            if (q == null) {
              JsonDataException jsonDataException = com.squareup.moshi.internal.Util.unexpectedNull("q", "q", reader);
              Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"q\", \"q\", reader)");
              throw jsonDataException;
            } 
            continue;
          // Case 4 breaks out of the switch instead of using continue, so "weight" is read by the
          // code just after the switch.
          case 4:
            break;
        } 
        weight = this.floatAdapter.fromJson(reader);
        if (weight == null) {
          JsonDataException jsonDataException = com.squareup.moshi.internal.Util.unexpectedNull("weight", "weight", reader);
          Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"weight\",…ght\",\n            reader)");
          throw jsonDataException;
        } 
        continue;
      } 
      break;
    } 
    reader.endObject();
    // Missing keys are checked in the order set, neutral, type, q, weight, so the error names the
    // first absent one in that order; for {"q":"a","type":"b"} it reports "set_".
    if (set == null) {
      JsonDataException jsonDataException = com.squareup.moshi.internal.Util.missingProperty("set_", "set", reader);
      Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"set_\", \"set\", reader)");
      throw jsonDataException;
    } 
    // Each primitive value is unboxed right after its check, which gives the int, boolean and
    // float that the constructor takes.
    int setValue = set.intValue();
    if (neutral == null) {
      JsonDataException jsonDataException = com.squareup.moshi.internal.Util.missingProperty("neutral", "neutral", reader);
      Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"neutral\", \"neutral\", reader)");
      throw jsonDataException;
    } 
    boolean neutralValue = neutral.booleanValue();
    if (type == null) {
      JsonDataException jsonDataException = com.squareup.moshi.internal.Util.missingProperty("type", "type", reader);
      Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"type\", \"type\", reader)");
      throw jsonDataException;
    } 
    if (q == null) {
      JsonDataException jsonDataException = com.squareup.moshi.internal.Util.missingProperty("q", "q", reader);
      Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"q\", \"q\", reader)");
      throw jsonDataException;
    } 
    if (weight == null) {
      JsonDataException jsonDataException = com.squareup.moshi.internal.Util.missingProperty("weight", "weight", reader);
      Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"weight\", \"weight\", reader)");
      throw jsonDataException;
    } 
    float weightValue = weight.floatValue();
    return new PsychoTestDto(setValue, neutralValue, type, q, weightValue);
  }

  @Override
  public void toJson(JsonWriter writer, PsychoTestDto value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null is refused here, so writing a nullable value requires wrapping this adapter with
    // nullSafe().
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // The keys are always written in the order set, neutral, type, q, weight, whatever order they
    // were read in. The primitive values are boxed with valueOf before they go to their typed
    // adapters.
    writer.beginObject();
    writer.name("set");
    this.intAdapter.toJson(writer, Integer.valueOf(value_.getSet()));
    writer.name("neutral");
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getNeutral()));
    writer.name("type");
    this.stringAdapter.toJson(writer, value_.getType());
    writer.name("q");
    this.stringAdapter.toJson(writer, value_.getQ());
    writer.name("weight");
    this.floatAdapter.toJson(writer, Float.valueOf(value_.getWeight()));
    writer.endObject();
  }
}
