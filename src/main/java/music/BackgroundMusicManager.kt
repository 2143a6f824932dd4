package music

import app.data.music.PlayerFactory
import app.data.music.WrappedMediaSourceFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import repository.CalmRepository

/**
 * The app's background music: the first sound of the catalogue's music list, looped at a low
 * volume. The playing manager decides when it runs. start() and stop() may be called from any
 * thread; the player lives on the main thread.
 */
class BackgroundMusicManager(
    private val calmRepository: CalmRepository,
    private val mediaSourceFactory: WrappedMediaSourceFactory,
    private val playerFactory: PlayerFactory
) {

    private val scope =
        CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /** The last call wins: a start still looking up its sound gives up if stop came after it. */
    @Volatile
    private var wanted = false

    /** Non-null while the background music plays. */
    var player: SimpleExoPlayer? = null
        private set

    fun start() {
        wanted = true
        scope.launch {
            if (player != null) return@launch
            val url = calmRepository.observeMusic().first().firstOrNull()?.dto?.musicUrl
                ?: return@launch
            if (!wanted || player != null) return@launch
            val newPlayer = playerFactory.createPlayer()
            newPlayer.setMediaSource(mediaSourceFactory.createMediaSource(url))
            newPlayer.volume = VOLUME
            newPlayer.repeatMode = Player.REPEAT_MODE_ONE
            player = newPlayer
        }
    }

    fun stop() {
        wanted = false
        scope.launch {
            player?.release()
            player = null
        }
    }

    private companion object {
        const val VOLUME = 0.3f
    }
}
