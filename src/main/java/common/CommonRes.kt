/*
 * Gives the flag drawables of eleven languages fixed names as Int constants. @JvmField makes each
 * one a static field that Java reads as CommonRes.images.locale_en without a getter, and each
 * value is the drawable resource id itself.
 */
package common

import calm.meditation.mindfulness.R

/**
 * Resource ids under the names the code uses.
 */
object CommonRes {

    /** Flags of the languages (base.Language). */
    object images {
        @JvmField
        val locale_en: Int = R.drawable.locale_en
        @JvmField
        val locale_ru: Int = R.drawable.locale_ru
        @JvmField
        val locale_es: Int = R.drawable.locale_es
        @JvmField
        val locale_pt: Int = R.drawable.locale_pt
        @JvmField
        val locale_fr: Int = R.drawable.locale_fr
        @JvmField
        val locale_de: Int = R.drawable.locale_de
        @JvmField
        val locale_it: Int = R.drawable.locale_it
        @JvmField
        val locale_ja: Int = R.drawable.locale_ja
        @JvmField
        val locale_ko: Int = R.drawable.locale_ko
        @JvmField
        val locale_ar: Int = R.drawable.locale_ar
        @JvmField
        val locale_zh: Int = R.drawable.locale_zh
    }
}
