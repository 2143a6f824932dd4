package logging

import timber.log.Timber

/** Reports caught exceptions through Timber's error log. */
object ErrorReporter {

    @JvmStatic
    val instance: ErrorReporter
        get() = this

    @JvmStatic
    fun report(throwable: Throwable) = Timber.e(throwable)
}
