/*
 * Starts or stops background music by combining five inputs: the current playing source, the app
 * foreground state, a debounced music-playing flag, a preference from the profile repository and
 * whether the ringer is muted. Each combined emission is checked against the stop conditions in
 * order, and background music starts only if none of them holds. Separately, a map of Releasable
 * cleaners keyed by PlayingSource lets startPlaying release the previous source before publishing
 * the new one. stopAll releases every registered cleaner. Collection begins in init, on a scope
 * whose exception handler discards errors.
 */
package app.data.stats

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import music.BackgroundMusicManager
import calm.meditation.mindfulness.repositories.state.AppForegroundState
import calm.meditation.mindfulness.repositories.state.ApplicationStateObserver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import playback.MusicState
import playing.PlayingManager as PlayingController
import playing.PlayingSource
import playing.Releasable
import app.analytics.MusicPreference
import profile.ProfileRepository

class DefaultPlayingManager(
    private val context: Context,
    private val backgroundMusicManager: BackgroundMusicManager,
    private val applicationStateObserver: ApplicationStateObserver,
    private val musicState: MusicState,
    private val profileRepository: ProfileRepository
) : PlayingController() {

    /**
     * playingSource is a bare constructor parameter, not a property, so the decision reads only
     * the other four values; a source change just re-runs it.
     */
    class PlaybackState(
        playingSource: PlayingSource?,
        val appState: AppForegroundState,
        val musicPlaying: Boolean,
        val playbackMode: MusicPreference,
        val ringerMuted: Boolean,
    )

    /**
     * Null means nothing is playing; startPlaying is the writer here.
     */
    override val playingFlow: MutableStateFlow<PlayingSource?> = MutableStateFlow(null)

    /**
     * A second register for an equal source replaces the earlier cleaner.
     */
    private val cleanersContainer = HashMap<PlayingSource, Releasable>()

    /**
     * With the no-op handler, a failure in the collector ends that collection silently instead of
     * crashing.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    init {
        // combine emits only after all five flows have emitted at least once, then again on any
        // change.
        combine(
            playingFlow,
            applicationStateObserver.state,
            musicState.isPlaying().debounce(150),
            profileRepository.hasSession().asFlow(),
            receiverFlow()
        ) { source, state, playing, musicPreference, ringerMuted -> PlaybackState(source, state, playing, musicPreference, ringerMuted) }
            .flowOn(Dispatchers.Default)
            .onEach { playbackState ->
                timber.log.Timber.d("No state")
                // Any one stop condition wins; for example, foreground, ringer normal, no music
                // playing and a preference other than WITHOUT_MUSIC reaches start().
                if (playbackState.playbackMode == MusicPreference.WITHOUT_MUSIC) {
                    backgroundMusicManager.stop()
                    return@onEach
                }
                if (playbackState.appState == AppForegroundState.BACKGROUND) {
                    backgroundMusicManager.stop()
                    return@onEach
                }
                if (playbackState.ringerMuted) {
                    backgroundMusicManager.stop()
                    return@onEach
                }

                // While musicState reports playing, background music stays stopped; the 150 ms
                // debounce ignores shorter flips.
                if (playbackState.musicPlaying) {
                    backgroundMusicManager.stop()
                    return@onEach
                }

                backgroundMusicManager.start()
            }
            .launchIn(scope)
    }

    // Emits true while the ringer is not in normal mode, re-checked on volume and ringer mode broadcasts.
    private fun receiverFlow(): Flow<Boolean> = callbackFlow {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // This first value lets combine emit before any broadcast arrives; silent and vibrate both
        // count as muted.
        send(am.ringerMode != AudioManager.RINGER_MODE_NORMAL)

        // Volume broadcasts also re-trigger the check, although only the ringer mode is read.
        val intentFilter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION)

        val receiver = object: BroadcastReceiver() {
            override fun onReceive(context1: Context, intent: Intent) {
                // trySend is used because onReceive cannot suspend.
                trySend(am.ringerMode != AudioManager.RINGER_MODE_NORMAL).isSuccess
            }
        }
        context.registerReceiver(receiver, intentFilter)
        // Keeps the flow open and unregisters the receiver once collection is cancelled.
        awaitClose {
            context.unregisterReceiver(receiver)
        }
    }

    override fun register(cleanerFor: PlayingSource, cleaner: Releasable) {
        cleanersContainer[cleanerFor] = cleaner
    }

    override fun stopAll() {
        // Entries are not removed, so a later stopAll or startPlaying releases the same cleaner
        // again.
        cleanersContainer.keys.forEach {
            cleanersContainer[it]?.release()
        }
    }

    override fun startPlaying(playing: PlayingSource) {
        val currentPlaying = playingFlow.value

        // Re-starting the same source, or starting when nothing plays, releases nothing; switching
        // from A to B releases A's cleaner first.
        if (currentPlaying != null && playing != currentPlaying) {
            cleanersContainer[currentPlaying]?.release()
        }

        playingFlow.value = playing
    }
}
