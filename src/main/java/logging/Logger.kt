package logging

import timber.log.Timber

/** Debug log through Timber. */
object Logger {
    @JvmStatic
    fun log(message: String) = Timber.d(message)
}
