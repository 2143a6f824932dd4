package playback

import app.music.state.MusicStateHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app-wide "something is playing" flag. Every player reports to it; the last report wins.
 */
class MusicState : MusicStateHandler {

    private val playing = MutableStateFlow(false)

    override fun onPlaying() {
        playing.value = true
    }

    override fun onPaused() {
        playing.value = false
    }

    /** The current flag first, then each change. */
    fun isPlaying(): Flow<Boolean> = playing
}
