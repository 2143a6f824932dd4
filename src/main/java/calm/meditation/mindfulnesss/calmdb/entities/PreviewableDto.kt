package calm.meditation.mindfulnesss.calmdb.entities

/**
 * An item with a preview image.
 */
interface PreviewableDto {
    val imageUrl: String
}
