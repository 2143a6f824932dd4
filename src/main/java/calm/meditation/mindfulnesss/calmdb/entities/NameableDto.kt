package calm.meditation.mindfulnesss.calmdb.entities

/**
 * An item with a localized display name.
 */
interface NameableDto {
    val name: String
}
