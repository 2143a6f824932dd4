/*
 * Keeps the chosen meditation and the playback session built for it, and drives the notification,
 * a per-minute progress timer and the recording of a finished meditation. onMeditationSelected
 * writes dtoFlow; its collector asks the factory for a PlaybackSession and puts it into
 * playbackStateFlow. The second collector then shows the notification, starts or stops the timer
 * and attaches a player listener that reports the end. Both flows and timerJob are touched only
 * from the main-thread scope, and clearing playbackStateFlow to null is the single teardown path
 * that stops the timer and hides the notification.
 */
package calm.meditation.mindfulness.meditation.repo

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.AnalyticsEvent
import app.common.RefreshSignal
import personaldb.PersonalDbDataSource
import calm.meditation.mindfulness.backend.dto.MeditationsConformingInterface
import calm.meditation.mindfulness.backend.dto.MindfulnessMeditationDto
import com.elrono.show.repository.events.AbstractEventClient
import com.google.android.exoplayer2.Player
import app.model.MindfulnessStepEntity
import logging.ErrorReporter
import playing.PlayingManager
import playing.PlayingSource
import playing.Releasable
import profile.ProfileRepository
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeditationSession(
    private val meditationPlayerFactory: MeditationPlayerFactory,
    private val notificationManager: MeditationNotificationController,
    private val playingManager: PlayingManager,
    private val personalDbDataSource: PersonalDbDataSource,
    private val eventFacade: AbstractEventClient,
    private val profileRepository: ProfileRepository,
    private val eventBridge: RefreshSignal,
) : Releasable {

    /**
     * Uncaught exceptions from coroutines in the scope, such as a failing
     * profileRepository.onSessionEnded, are only printed instead of going to the thread's default
     * handler.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * SupervisorJob keeps one failed child, for example a timer run, from cancelling the two flow
     * collectors.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler)
    /**
     * Holds at most one minute timer, because launchTimerJob cancels any earlier one before it
     * starts another.
     */
    private var timerJob: Job? = null

    /**
     * A StateFlow drops a value equal to the current one, so selecting the same dto again does not
     * rebuild the session here; onMeditationSelected covers that case itself.
     */
    val dtoFlow = MutableStateFlow<MeditationsConformingInterface?>(null)
    val playbackStateFlow = MutableStateFlow<PlaybackSession?>(null)

    init {
        playingManager.register(PlayingSource.MEDITATION, this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundBackgroundListener())

        dtoFlow.onEach { dto ->
            if (dto == null) {
                clearPlaybackState()
            } else {
                playbackStateFlow.value = meditationPlayerFactory.createSession(dto)
            }
        }.launchIn(scope)

        playbackStateFlow.onEach { stateFlow ->
            if (stateFlow == null) {
                cancelTimerJob()
                notificationManager.hideNotification()
                return@onEach
            }
            notificationManager.showNotification(stateFlow)
            notificationManager.requestStop()
            if (stateFlow.isPlaying) launchTimerJob() else cancelTimerJob()

            // Each new session gets its own listener, so endHandled is tracked per session.
            stateFlow.player.addListener(object : Player.Listener {
                private var endHandled = false

                private fun onEnded() {
                    if (endHandled) return
                    endHandled = true
                    handleMeditationEnd()
                }

                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_ENDED) onEnded()
                }

                override fun onPlayWhenReadyChanged(
                    playWhenReady: Boolean,
                    reason: Int,
                ) {
                    // Both callbacks can report the end; onEnded lets handleMeditationEnd run only
                    // once for one playback.
                    if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) onEnded()
                    updateNotification(playWhenReady, stateFlow)
                }

                // The minute timer runs while the player plays: from the end of buffering on, also
                // for the playWhenReady that PlayerFactory set before this listener was added.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // Clearing the flag when playback starts again lets a replayed session report
                    // its end once more.
                    if (isPlaying) endHandled = false
                    if (isPlaying) launchTimerJob() else cancelTimerJob()
                }
            })
        }.launchIn(scope)

    }

    inner class ForegroundBackgroundListener : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            // A null session compares unequal to false, so this branch runs only for a session
            // that exists and is paused.
            if (playbackStateFlow.value?.isPlaying == false) {
                DebugLogger.instance.log("Will remove")
                notificationManager.hideNotification()
                clearPlaybackState()
            } else {
                DebugLogger.instance.log("Already all stopped")
            }
        }

    }

    private fun updateNotification(playWhenReady: Boolean, stateFlow: PlaybackSession?) {
        // This only shows a missing notification; a false playWhenReady leaves the notification as
        // it is.
        if (playWhenReady && !notificationManager.isShowing) {
            stateFlow?.let {
                notificationManager.showNotification(it)
                notificationManager.requestStop()
            }
        }
    }

    private fun cancelTimerJob() {
        timerJob?.cancel()
        timerJob = null
    }

    private fun handleMeditationEnd() {
        cancelTimerJob()
        // The analytics event is sent at once, before the coroutine starts.
        eventFacade.sendEvent(AnalyticsEvent.MindfulnessCompleted)
        scope.launch {
            profileRepository.onSessionEnded()
            try {
                (dtoFlow.value as? MindfulnessMeditationDto)?.let {
                    personalDbDataSource.insertStep(
                        MindfulnessStepEntity(
                            0L,
                            it.mindfulnessStepId,
                            it.id,
                            Calendar.getInstance()
                        )
                    )
                }
                // With the close-after-meditation switch on, the session is torn down when it ends;
                // otherwise the finished session stays in place.
                if (profileRepository.closesAfterMeditation.value) withContext(Dispatchers.Main) {
                    clearPlaybackState()
                    notificationManager.hideNotification()
                    eventBridge.signals.emit(Unit)
                }
            } catch (e: Exception) {
                // Failures in the insert or the teardown are reported here, while one thrown by
                // onSessionEnded above the try goes to exceptionHandler.
                ErrorReporter.instance.report(e)
            }
        }
    }

    // Reports one elapsed minute to the profile and schedules the next one while playback runs.
    private fun launchTimerJob() {
        cancelTimerJob()
        // Cancelling the job during the delay throws, and the catch ends the run without counting
        // a minute. For example, 3 minutes of playing give three onMinuteElapsed calls, and a
        // pause at 2.5 minutes drops the half minute.
        timerJob = scope.launch {
            try {
                delay(TimeUnit.MINUTES.toMillis(1))
            } catch (e: Exception) {
                return@launch
            }
            try {
                if (!isActive) return@launch
                profileRepository.onMinuteElapsed()
            } catch (e: Exception) {
                // An exception that comes from a cancellation during onMinuteElapsed is not
                // reported.
                if (!isActive) return@launch
                ErrorReporter.instance.report(e)
            }
            // This call cancels the job that is running it, which has nothing left to do, and then
            // chains a new one-minute run.
            launchTimerJob()
        }
    }

    /**
     * The old session is released before the value is nulled, and the null then makes the
     * collector stop the timer and hide the notification.
     */
    private fun clearPlaybackState() {
        playbackStateFlow.value?.release()
        playbackStateFlow.value = null
    }

    fun onMeditationSelected(dto: MeditationsConformingInterface) {
        val current = dtoFlow.value
        // With a different dto, other sources are stopped and the dtoFlow collector builds the new
        // session.
        if (current == null || current != dto) {
            playingManager.stopAll()
            dtoFlow.value = dto
        } else if (playbackStateFlow.value == null) {
            playingManager.stopAll()
            playbackStateFlow.value = meditationPlayerFactory.createSession(dto)
        } else if (playbackStateFlow.value?.isPlaying == false) {
            playbackStateFlow.value?.play()
        }
        playingManager.startPlaying(PlayingSource.MEDITATION)
    }

    /**
     * Brings back a hidden notification only when the current session is playing.
     */
    fun refreshPlayback() {
        val state = playbackStateFlow.value ?: return
        updateNotification(state.isPlaying, state)
    }

    override fun release() {
        cancelTimerJob()
        clearPlaybackState()
    }
}
