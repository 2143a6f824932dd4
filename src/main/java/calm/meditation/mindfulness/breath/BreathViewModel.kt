/*
 * Runs a timed breathing session while background music plays. start picks up the selected
 * Intensity and repeats three BreathPhase steps once per level. One coroutine publishes each phase
 * and waits out its duration plus pause. A second coroutine counts the remaining time down once
 * per second. While a session runs, the player's play state follows the profile's sound setting,
 * and every play or pause change is forwarded to MusicState.
 */
package calm.meditation.mindfulness.breath

import app.analytics.AnalyticsEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrono.show.repository.events.AbstractEventClient
import com.elrono.show.repository.events.AppEvent
import com.elrono.show.repository.events.EventSink
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import playback.MusicState
import app.data.music.MediaSourceFactory
import app.data.music.PlayerFactory
import profile.ProfileRepository

class BreathViewModel(
    private val defaultCacheSourceFactory: MediaSourceFactory,
    private val playerFactory: PlayerFactory,
    private val profileRepository: ProfileRepository,
    private val eventFacade: AbstractEventClient,
    private val stateHandler: MusicState
) : ViewModel(), EventSink {

    /**
     * The player is created once per view model and is released in onCleared, so it must not be
     * used after that.
     */
    val player: SimpleExoPlayer = playerFactory.createPlayer()

    private val _state = MutableStateFlow(Intensity.LITE)

    private val _runningState = MutableStateFlow(false)
    val runningFlow: Flow<Boolean> = _runningState.map { it }

    private val _phaseState = MutableStateFlow<BreathPhase?>(null)
    /**
     * Collectors get nothing until start publishes the first phase.
     */
    val phaseFlow: Flow<BreathPhase> = _phaseState.filterNotNull()

    private val _totalMillisState = MutableStateFlow(0L)
    val remainingFlow: Flow<Long> = _totalMillisState.map { it }

    private var timerJob: Job? = null
    private var cycleMax: Int = 0
    private var cycleCurrent: Int = 0

    private val soundSettingFlow: Flow<Boolean> = profileRepository.soundSetting().flow()
    val soundEnabledFlow: Flow<Boolean> = soundSettingFlow.map { it }

    /**
     * Forwards every playWhenReady change to stateHandler, whichever call caused it.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            if (playWhenReady) stateHandler.onPlaying() else stateHandler.onPaused()
        }
    }

    init {
        // Starts paused; sound only plays once start begins following the sound setting.
        player.setPlayWhenReady(false)
        player.addListener(playerListener)
    }

    override fun sendEvent(event: AppEvent) = eventFacade.sendEvent(event)

    fun loadMusic(musicUrl: String) {
        val source = defaultCacheSourceFactory.createMediaSource(musicUrl)
        player.setMediaSource(source)
    }

    fun setPace(state: Intensity) {
        _state.value = state
    }

    fun toggleSound(enable: Boolean? = null) {
        // With no argument the stored setting is flipped, so true becomes false.
        val flag = enable ?: !profileRepository.soundSetting().value()
        profileRepository.soundSetting().update(flag)
    }

    override fun onCleared() {
        // Pausing before the listener is removed lets stateHandler still receive onPaused.
        player.setPlayWhenReady(false)
        player.removeListener(playerListener)
        player.stop()
        player.release()
        super.onCleared()
    }

    fun start() {
        // A second call while a session runs is ignored.
        if (_runningState.value) return
        _runningState.value = true

        // timerJob is the sound-setting collector, so cancelling it stops an earlier run's
        // playback control.
        timerJob?.cancel()
        cycleCurrent = 0
        cycleMax = _state.value.level

        val selectedPace = cycleMax
        sendEvent(AnalyticsEvent.BreathStarted(selectedPace))

        val phases = listOf(
            BreathPhase.BREATH_IN,
            BreathPhase.INTAKE,
            BreathPhase.BREATH_OUT
        )
        val session = List(cycleMax) { phases }
        // Each cycle adds each phase's durationMillis plus pauseMillis, and a level of 3 triples
        // that cycle sum.
        val duration = session.sumOf { cycle ->
            cycle.sumOf { it.durationMillis + it.pauseMillis }
        }
        _totalMillisState.value = duration

        // Playback turns on and off live as the sound setting changes during the session.
        timerJob = soundSettingFlow.onEach {
            player.setPlayWhenReady(it)
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            delay(300)
            for (phases in session) {
                for (phase in phases) {
                    // Stops here if viewModelScope is cancelled, which happens when the view model
                    // is cleared.
                    if (!isActive) return@launch
                    _phaseState.value = phase
                    val wait = phase.durationMillis + phase.pauseMillis
                    delay(wait)
                }
                cycleCurrent++
            }
            // Once the last phase ends, the session is marked stopped, sound-setting tracking ends
            // and the music pauses.
            _runningState.value = false
            timerJob?.cancel()
            player.setPlayWhenReady(false)
        }

        viewModelScope.launch {
            // The tick count is floor(total / 1000), so a 12000 ms total ticks 12 times down to 0.
            repeat((_totalMillisState.value / 1000).toInt()) {
                delay(1000)
                if (!isActive) return@launch
                val remaining = (_totalMillisState.value - 1_000).coerceAtLeast(0)
                _totalMillisState.value = remaining
                if (remaining == 0L) return@launch
            }
        }
    }
}
