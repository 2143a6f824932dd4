package c5

import calm.meditation.mindfulness.base.Language

/**
 * The language picked on the language screen; null while none is picked.
 */
data class LanguageState(val locale: Language?)
