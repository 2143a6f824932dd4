/*
 * Loads one meditation for a player screen and shares it with the playback session. The init
 * coroutine waits until setPositions supplies both ids, fetches from ContentRepository, then
 * publishes the result and passes it to MeditationSession. meditationInfo emits only non-null
 * values, so collectors see nothing until a fetch succeeds. session and events are the very flow
 * objects held by the session and refresh signal.
 */
package calm.meditation.mindfulness.meditation.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calm.meditation.mindfulness.backend.dto.MeditationsConformingInterface
import calm.meditation.mindfulness.meditation.repo.MeditationSession
import calm.meditation.mindfulness.meditation.repo.PlaybackSession
import app.common.ContentRepository
import app.common.RefreshSignal
import kotlinx.coroutines.CompletableDeferred

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

class MeditationViewModel(
    private val backendRepository: ContentRepository,
    private val meditationSession: MeditationSession,
    private val eventBridge: RefreshSignal,
) : ViewModel() {

    val events: MutableSharedFlow<Unit> = eventBridge.signals

    /**
     * Both start incomplete; setPositions completes them together, which releases the awaits in
     * init.
     */
    private val meditationID: CompletableDeferred<Long> = CompletableDeferred(null)
    private val mindfulnessID: CompletableDeferred<Long> = CompletableDeferred(null)

    private val _meditationInfo = MutableStateFlow<MeditationsConformingInterface?>(null)

    val meditationInfo: Flow<MeditationsConformingInterface> =
        _meditationInfo.filter { it != null }.map { it!! }

    val session: MutableStateFlow<PlaybackSession?> = meditationSession.playbackStateFlow

    init {
        // Waits until setPositions() supplies the meditation id and mindfulness id, then loads it.
        viewModelScope.launch {
            try {
                val id = meditationID.await()
                // Each isActive check ends the work once viewModelScope is cancelled, so nothing
                // is published after the ViewModel is cleared.
                if (!isActive) return@launch
                val mindfulnessId = mindfulnessID.await()
                if (!isActive) return@launch
                // A mindfulness id of -1 selects the plain meditation fetch by id; any other value
                // fetches the meditation of that mindfulness course.
                val response = if (mindfulnessId != -1L) {
                    backendRepository.fetchMindfulnessMeditation(mindfulnessId, id)
                } else {
                    backendRepository.fetchMeditation(id)
                }
                if (!isActive) return@launch
                _meditationInfo.value = response
                meditationSession.onMeditationSelected(response)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Only the first call counts: setPositions(5, -1) then setPositions(7, 2) still loads
     * meditation 5 by the plain fetch.
     */
    fun setPositions(meditationID: Long, mindfulnessID: Long) {
        if (!this.meditationID.isCompleted) {
            this.meditationID.complete(meditationID)
            this.mindfulnessID.complete(mindfulnessID)
        }
    }

    /**
     * Leaves the loaded meditation in place and only asks the session to refresh.
     */
    fun endSession() {
        meditationSession.refreshPlayback()
    }
}
