package playing

/**
 * A playback source the playing manager can release when another source starts.
 */
interface Releasable {
    fun release()
}
