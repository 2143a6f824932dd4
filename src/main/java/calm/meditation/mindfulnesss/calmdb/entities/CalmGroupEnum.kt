package calm.meditation.mindfulnesss.calmdb.entities

/**
 * The sound groups of the catalogue. value is the text stored in c_g_short_name (see
 * app.calm.converters.CalmGroupConverter) and sent with analytics events.
 */
enum class CalmGroupEnum(val value: String) {
    NATURE("nature"),
    WATER("water"),
    AMBIENT("ambient"),
}
