package playing

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The playback arbiter: each source registers how it is released, and starting one source
 * releases the source that played before.
 */
abstract class PlayingManager {

    /** The source that plays now, or null before any source started. */
    abstract val playingFlow: MutableStateFlow<PlayingSource?>

    abstract fun register(cleanerFor: PlayingSource, cleaner: Releasable)

    abstract fun stopAll()

    abstract fun startPlaying(playing: PlayingSource)
}
