package app.deeplink

/**
 * Where a deep link leads: a calm to play, or the player already running.
 */
sealed class RouteResult {
    /** Opens the calm [calmId] (link `content/<any>/<calmId>`). */
    data class CalmRoute(val calmId: Int) : RouteResult()

    /** Brings back the current session (link `playing`). */
    object Consumed : RouteResult()
}
