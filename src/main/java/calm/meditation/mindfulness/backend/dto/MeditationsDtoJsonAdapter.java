/*
 * Moshi adapter that converts MeditationsDto to and from a JSON object with seven required keys.
 * fromJson stores each field in a nullable local as its key appears, in any order, and skips
 * unknown keys. After the closing brace it checks that every field was seen before calling the
 * constructor. toJson writes all seven keys back in a fixed order. One String adapter serves all
 * five string fields, and four wire names differ from their property names, which is why each
 * error passes both names.
 */
package calm.meditation.mindfulness.backend.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class MeditationsDtoJsonAdapter extends JsonAdapter<MeditationsDto> {
  private final JsonReader.Options options;
  private final JsonAdapter<Long> longAdapter;
  private final JsonAdapter<String> stringAdapter;
  private final JsonAdapter<Boolean> booleanAdapter;

  public MeditationsDtoJsonAdapter(Moshi moshi) {
    // The array order fixes the switch cases: 0 id, 1 image_url, 2 music_url, 3 lang, 4 title, 5
    // is_premium, 6 narrator_name.
    this.options = JsonReader.Options.of("id", "image_url", "music_url", "lang", "title", "is_premium", "narrator_name");
    this.longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "id");
    // Although requested under imageUrl, this one adapter also serves music_url, lang, title and
    // narrator_name.
    this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
    this.booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isPremium");
  }

  @Override
  public String toString() {
    return new StringBuilder(36).append("GeneratedJsonAdapter(").append("MeditationsDto").append(')').toString();
  }

  @Override
  public MeditationsDto fromJson(JsonReader reader) throws java.io.IOException {
      reader.beginObject();
      // The boxed locals stay null until their key is read, which is how an absent key is told
      // apart from false or zero.
      Long id = null;
      Boolean isPremium = null;
      String imageUrl = null;
      String musicUrl = null;
      String lang = null;
      String title = null;
      String narratorName = null;

    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
      // An unknown key has both its name and its value skipped, so the reader stays aligned on the
      // next key.
      case -1:
          reader.skipName();
          reader.skipValue();
          break;
      case 0:
          id = this.longAdapter.fromJson(reader);
          if (id == null) {
              // Each case throws as soon as a known key holds JSON null, passing the property name
              // first and the JSON key second. A repeated key simply overwrites the earlier value.
              throw Util.unexpectedNull("id", "id", reader);
          }
          break;
      case 1:
          imageUrl = this.stringAdapter.fromJson(reader);
          if (imageUrl == null) {
              throw Util.unexpectedNull("imageUrl", "image_url", reader);
          }
          break;
      case 2:
          musicUrl = this.stringAdapter.fromJson(reader);
          if (musicUrl == null) {
              throw Util.unexpectedNull("musicUrl", "music_url", reader);
          }
          break;
      case 3:
          lang = this.stringAdapter.fromJson(reader);
          if (lang == null) {
              throw Util.unexpectedNull("lang", "lang", reader);
          }
          break;
      case 4:
          title = this.stringAdapter.fromJson(reader);
          if (title == null) {
              throw Util.unexpectedNull("title", "title", reader);
          }
          break;
      case 5:
          isPremium = this.booleanAdapter.fromJson(reader);
          if (isPremium == null) {
              throw Util.unexpectedNull("isPremium", "is_premium", reader);
          }
          break;
      case 6:
          narratorName = this.stringAdapter.fromJson(reader);
          if (narratorName == null) {
              throw Util.unexpectedNull("narratorName", "narrator_name", reader);
          }
          break;
      // selectName returns only -1 or an index into options, so this branch is not reached with
      // these seven names.
      default:
          break;
      }
    }
    reader.endObject();
    // The checks run in constructor order. For example, an object holding only "title" fails on id
    // first.
    if (id == null) {
        throw Util.missingProperty("id", "id", reader);
    }
    long idValue = id;
    if (imageUrl == null) {
        throw Util.missingProperty("imageUrl", "image_url", reader);
    }
    if (musicUrl == null) {
        throw Util.missingProperty("musicUrl", "music_url", reader);
    }
    if (lang == null) {
        throw Util.missingProperty("lang", "lang", reader);
    }
    if (title == null) {
        throw Util.missingProperty("title", "title", reader);
    }
    if (isPremium == null) {
        throw Util.missingProperty("isPremium", "is_premium", reader);
    }
    // Unboxing cannot throw here because the null case has just thrown.
    boolean isPremiumValue = isPremium.booleanValue();
    if (narratorName != null) {
        return new MeditationsDto(idValue, imageUrl, musicUrl, lang, title, isPremiumValue, narratorName);
    }
    throw Util.missingProperty("narratorName", "narrator_name", reader);
  }

  @Override
  public void toJson(JsonWriter writer, MeditationsDto meditationsDto) throws java.io.IOException {
      // A null DTO is refused; nullSafe wrapping writes JSON null instead.
      Objects.requireNonNull(meditationsDto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("id");
      this.longAdapter.toJson(writer, Long.valueOf(meditationsDto.getId()));
      writer.name("image_url");
      this.stringAdapter.toJson(writer, meditationsDto.getImageUrl());
      writer.name("music_url");
      this.stringAdapter.toJson(writer, meditationsDto.getMusicUrl());
      writer.name("lang");
      this.stringAdapter.toJson(writer, meditationsDto.getLang());
      writer.name("title");
      this.stringAdapter.toJson(writer, meditationsDto.getTitle());
      writer.name("is_premium");
      // isPremium is boxed for the Boolean adapter. The getters for id, music URL, title, premium
      // flag and narrator name are inherited from the superclass.
      this.booleanAdapter.toJson(writer, Boolean.valueOf(meditationsDto.isPremium()));
      writer.name("narrator_name");
      this.stringAdapter.toJson(writer, meditationsDto.getNarratorName());
      writer.endObject();
  }
}
