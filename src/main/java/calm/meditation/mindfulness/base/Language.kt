/*
 * Lists the app's selectable languages, each pairing a language code with its name written in that
 * language, an image resource from CommonRes and a right-to-left flag that only ARABIC sets.
 */
package calm.meditation.mindfulness.base

import common.CommonRes

enum class Language(val code: String, val label: String, val titleRes: Int, val isRtl: Boolean) {
    ENGLISH("en", "English", CommonRes.images.locale_en, isRtl = false),
    RUSSIAN("ru", "Русский", CommonRes.images.locale_ru, isRtl = false),
    SPANISH("es", "Español", CommonRes.images.locale_es, isRtl = false),
    PORTUGUESE("pt", "Português", CommonRes.images.locale_pt, isRtl = false),
    FRENCH("fr", "Français", CommonRes.images.locale_fr, isRtl = false),
    GERMAN("de", "Deutsch", CommonRes.images.locale_de, isRtl = false),
    ITALIAN("it", "Italiano", CommonRes.images.locale_it, isRtl = false),
    JAPANESE("ja", "日本語", CommonRes.images.locale_ja, isRtl = false),
    KOREAN("ko", "한국어", CommonRes.images.locale_ko, isRtl = false),
    ARABIC("ar", "العربية", CommonRes.images.locale_ar, isRtl = true),
    CHINESE("zh", "汉语", CommonRes.images.locale_zh, isRtl = false);

    /**
     * Returning the bare code means string templates and logs show values such as en rather than
     * ENGLISH.
     */
    override fun toString(): String = code

    companion object
}
