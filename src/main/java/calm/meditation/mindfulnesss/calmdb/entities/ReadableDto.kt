package calm.meditation.mindfulnesss.calmdb.entities

/**
 * An item with a localized description.
 */
interface ReadableDto {
    val description: String
}
