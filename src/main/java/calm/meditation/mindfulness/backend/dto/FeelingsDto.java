/*
 * Immutable value holding an id, a name and a list of feeling strings; its fields match what
 * FeelingsDtoJsonAdapter reads from JSON.
 */
package calm.meditation.mindfulness.backend.dto;

import com.squareup.moshi.JsonClass;

import java.util.List;

/**
 * generateAdapter marks the class for Moshi's generated adapter.
 */
@JsonClass(generateAdapter = true)
public final class FeelingsDto {
    private final long id;
    private final String name;
    private final List<String> feelings;
    public FeelingsDto(long id, String name,  List<String> feelings) {
        this.id = id;
        this.name = name;
        this.feelings = feelings;
    }

    public final List<String> getFeelings() {
        return this.feelings;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
