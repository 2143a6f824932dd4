/*
 * Runs a stress test screen. On creation it fetches a psycho record once, completes psychoDeferred
 * with it, completes testsDeferred with its grouped tests, and on failure sends the exception to
 * errors. Each emission on navigation runs goNext, which moves an index forward and publishes
 * Index or End on stateFlow. flowFor waits for the tests and emits one group.
 */
package calm.meditation.mindfulness.stress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calm.meditation.mindfulness.backend.dto.PsychoDto
import calm.meditation.mindfulness.backend.dto.PsychoTestDto
import com.elrono.show.repository.events.AbstractEventClient
import com.elrono.show.repository.events.AppEvent
import com.elrono.show.repository.events.EventSink
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.common.ContentRepository
import calm.meditation.mindfulness.stress.StressState as ViewIds
import app.analytics.AnalyticsEvent

class StressViewModel(
    private val backendRepository: ContentRepository,
    private val eventFacade: AbstractEventClient
): ViewModel(), EventSink {
    private val mutableState = MutableStateFlow<ViewIds?>(null)
    /**
     * Collectors never see the null start value, so their first state is Initial.
     */
    val stateFlow: Flow<ViewIds> = mutableState.filter { it != null }.map { it!! }
    private val testsDeferred = CompletableDeferred<List<List<PsychoTestDto>>>()
    val psychoDeferred = CompletableDeferred<PsychoDto>()
    /** A failed load of the tests, for the screen to tell. */
    val errors = MutableSharedFlow<Throwable>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Suspends until the tests load, and stays suspended if the load failed.
     */
    fun flowFor(i: Int) = flow { emit(testsDeferred.await()[i]) }
    /**
     * Starts at -1 so the first navigation gives index 0.
     */
    private var currentIndex = -1
    /**
     * One buffered slot with DROP_OLDEST: while goNext waits for loading, only the newest pending
     * emission is kept.
     */
    val navigation = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    private val navigationEvents = navigation
    var progress = 0f
        private set

    init {
        mutableState.value = ViewIds.Initial
        viewModelScope.launch {
            try {
                val psycho = backendRepository.fetchPsycho().also {
                    psychoDeferred.complete(it)
                }
                testsDeferred.complete(mutableListOf<List<PsychoTestDto>>().apply {
                    addAll(psycho.tests)
                })
            } catch (t: Exception) {
                errors.tryEmit(t)
            }
        }
        navigationEvents.onEach {
            goNext()
        }.launchIn(viewModelScope)
        sendEvent(AnalyticsEvent.StressTestStarted)
    }

    override fun sendEvent(event: AppEvent) {
        eventFacade.sendEvent(event)
    }

    private suspend fun goNext() {
        // With three groups (lastIndex 2), calls give Index(0), Index(1), Index(2), then End on
        // every later call.
        val index = ++currentIndex
        // Waits for the tests, so an early step holds until loading completes.
        if(index in 0..testsDeferred.await().lastIndex) mutableState.value = ViewIds.Index(index)
        else mutableState.value = ViewIds.End
    }

    fun addProgress(value: Float) {
        // Adds up with no cap or reset.
        progress += value
    }
}
