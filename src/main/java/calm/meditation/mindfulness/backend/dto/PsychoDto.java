/*
 * Immutable value holding an id, a name and tests grouped as a list of lists of PsychoTestDto.
 * @JsonClass asks Moshi to generate its adapter.
 */
package calm.meditation.mindfulness.backend.dto;

import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(
    generateAdapter = true
)
public final class PsychoDto {
  private final long id;

  private final String name;

  private final List<List<PsychoTestDto>> tests;

  public PsychoDto(long id, String name, List<? extends List<PsychoTestDto>> tests) {
    super();
    this.id = id;
    this.name = name;
    // The double cast drops the wildcard so the field holds the caller's list itself; no copy is
    // made.
    this.tests = (List<List<PsychoTestDto>>) (List) tests;
  }

  public final long getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public final List<List<PsychoTestDto>> getTests() {
    return this.tests;
  }
}
