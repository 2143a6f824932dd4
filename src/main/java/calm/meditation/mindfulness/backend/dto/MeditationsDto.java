/*
 * Meditation record read from JSON. It keeps the image URL and language itself and passes the id,
 * music URL, title, premium flag and narrator name to the MeditationsConformingInterface
 * superclass. The @Json names map the snake_case keys to these parameters.
 */
package calm.meditation.mindfulness.backend.dto;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class MeditationsDto extends MeditationsConformingInterface {
    private final String imageUrl;
    private final String lang;
    public MeditationsDto(long id,  @Json(name = "image_url") String imageUrl,
                                    @Json(name = "music_url") String musicUrl,
                                    String lang,
                                    String title,
                                    @Json(name = "is_premium") boolean isPremium,
                                    @Json(name = "narrator_name") String narratorName) {
        super(id, musicUrl, title, isPremium, narratorName);
        this.imageUrl = imageUrl;
        this.lang = lang;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLang() {
        return this.lang;
    }

}
