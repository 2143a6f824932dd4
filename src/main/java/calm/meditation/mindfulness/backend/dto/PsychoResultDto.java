/*
 * Immutable value holding a result's id, result text and title. @JsonClass asks Moshi to generate
 * its adapter.
 */
package calm.meditation.mindfulness.backend.dto;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;

@JsonClass(
    generateAdapter = true
)
public final class PsychoResultDto {
  private final long id;

  private final String result;

  private final String title;

  public PsychoResultDto(@Json(name = "id") long id, @Json(name = "result") String result, String title) {
    super();
    this.id = id;
    this.result = result;
    this.title = title;
  }

  public final long getId() {
    return this.id;
  }

  public final String getResult() {
    return this.result;
  }

  public final String getTitle() {
    return this.title;
  }
}
