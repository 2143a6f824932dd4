/*
 * Moshi adapter that converts CreateUserDto to and from a JSON object with keys uid, token and
 * platform. fromJson gathers the fields into locals and uses a bit mask to record whether platform
 * was seen. If it was, the primary constructor runs directly; if not, a default-filling
 * constructor is found by reflection, so platform takes its declared default. That lookup is
 * cached in a field shared across calls. toJson always writes all three keys in a fixed order.
 */
package calm.meditation.mindfulness.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class CreateUserDtoJsonAdapter(
   moshi: Moshi
) : JsonAdapter<CreateUserDto>() {
   private val options: JsonReader.Options = JsonReader.Options.of("uid", "token", "platform")

   /**
    * Volatile so that a constructor looked up on one thread is visible to the others; threads
    * racing here may both look it up, which only repeats the work.
    */
   @Volatile
   private var constructorRef: Constructor<CreateUserDto>? = null

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

   public override fun fromJson(reader: JsonReader): CreateUserDto {
      var uid: String? = null
      var token: String? = null
      var platform: String? = null
      // All bits set means every defaultable parameter still needs its default; only bit 2 (value
      // 4, platform) is ever cleared.
      var mask: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            -1 -> {
               // Unknown keys are skipped together with their values rather than rejected.
               reader.skipName()
               reader.skipValue()
            }
            // A uid that is present but null fails here with unexpectedNull; an absent one fails
            // later with missingProperty.
            0 -> uid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
            1 -> token = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                reader)
            2 -> {
               platform = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                  "platform", reader)
               // platform was read, so its default is not needed
               mask = mask and 4.inv()
            }
         }
      }
      reader.endObject()
      // -1 with bit 2 cleared is -5, so this holds exactly when platform was read and no default
      // is needed.
      if (mask == -5) {
         return CreateUserDto(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            platform = platform as String
         )
      } else {
         // Fall back to the synthetic constructor that fills in default values
         val localConstructor: Constructor<CreateUserDto>? = this.constructorRef
         val constructor: Constructor<CreateUserDto>
         if (localConstructor == null) {
            constructor = CreateUserDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
         } else {
            constructor = localConstructor
         }
         val args: Array<Any?> = arrayOfNulls(5)
         args[0] = uid ?: throw Util.missingProperty("uid", "uid", reader)
         args[1] = token ?: throw Util.missingProperty("token", "token", reader)
         args[2] = platform
         // Bit 2 is still set here, which tells the constructor to substitute the default for the
         // null platform in args[2].
         args[3] = mask
         // The last slot is the marker parameter and is passed as null.
         args[4] = null
         val instance: CreateUserDto = constructor.newInstance(*args)
         return instance
      }
   }

   public override fun toJson(writer: JsonWriter, value: CreateUserDto?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("uid")
      this.stringAdapter.toJson(writer, value.uid)
      writer.name("token")
      this.stringAdapter.toJson(writer, value.token)
      writer.name("platform")
      this.stringAdapter.toJson(writer, value.platform)
      writer.endObject()
   }

   public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CreateUserDto").append(')')
   }
}
