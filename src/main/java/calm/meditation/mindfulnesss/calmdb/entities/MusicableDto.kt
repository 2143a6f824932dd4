package calm.meditation.mindfulnesss.calmdb.entities

/**
 * An item with a playable audio track.
 */
interface MusicableDto {
    val musicUrl: String
}
