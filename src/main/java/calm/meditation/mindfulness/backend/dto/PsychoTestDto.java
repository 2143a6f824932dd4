/*
 * Holds five read-only values fixed at construction: an int set, a neutral flag, a type string, a
 * q string and a float weight. PsychoTestDtoJsonAdapter reads and writes them as JSON.
 */
package calm.meditation.mindfulness.backend.dto;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
    generateAdapter = true
)
public final class PsychoTestDto {
  private final int set;

  private final boolean neutral;

  private final String type;

  private final String q;

  private final float weight;

  public PsychoTestDto(int set, boolean neutral, String type, String q,
      float weight) {
    // Both strings must be non-null, and the constructor fails at once otherwise.
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(q, "q");
    this.set = set;
    this.neutral = neutral;
    this.type = type;
    this.q = q;
    this.weight = weight;
  }

  public final boolean getNeutral() {
    return this.neutral;
  }

  public final String getQ() {
    return this.q;
  }

  public final int getSet() {
    return this.set;
  }

  public final String getType() {
    return this.type;
  }

  public final float getWeight() {
    return this.weight;
  }
}
