package common

import calm.meditation.mindfulness.R

/**
 * Resource ids under the names the code uses.
 */
object CommonRes {

    object images {
        /** Small icon of the playback service notification (the app's only notification icon). */
        @JvmField
        val ic_logo: Int = R.drawable.ic_event
    }
}
