/*
 * Holds a fixed pairing of a numeric id with a uid string, which UserDtoJsonAdapter reads and
 * writes as JSON.
 */
package calm.meditation.mindfulness.backend.dto;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
    generateAdapter = true
)
public final class UserDto {
  private final long id;

  private final String uid;

  public UserDto(long id, String uid) {
    // uid may not be null.
    Intrinsics.checkNotNullParameter(uid, "uid");
    this.id = id;
    this.uid = uid;
  }

  public final long getId() {
    return this.id;
  }

  public final String getUid() {
    return this.uid;
  }
}
