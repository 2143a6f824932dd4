/*
 * Loads the mindfulness catalog once from the content repository, then rebuilds a flat list of
 * header and meditation rows every time the subscription flag or the steps from the personal
 * database change. The list is published through a state flow that hides the initial null. Any
 * exception from loading or collecting goes to a one-slot error flow, and events are passed
 * straight to the event client.
 */
package calm.meditation.mindfulness.ui.main.mindfulness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseGateway
import app.common.ContentRepository
import app.mindfulness.ui.MainMindfulnessItem
import calm.meditation.mindfulness.backend.dto.MindfulnessDto
import com.elrono.show.repository.events.AbstractEventClient
import com.elrono.show.repository.events.AppEvent
import com.elrono.show.repository.events.EventSink
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import personaldb.PersonalDbDataSource
import repositories.personal.PersonalRepository

class MainMindfulnessViewModel(
    private val backendRepository: ContentRepository,
    private val payrollModule: PurchaseGateway,
    private val eventFacade: AbstractEventClient,
    private val personalDbDataSource: PersonalDbDataSource,
    private val personalRepository: PersonalRepository
) : ViewModel(), EventSink {

    /**
     * Null means no list has been built yet, so collectors of uiState wait until the first result
     * arrives.
     */
    private val mutableUiState = MutableStateFlow<List<MainMindfulnessItem>?>(null)
    val uiState = mutableUiState.filterNotNull()

    /**
     * With no replay and one buffer slot that drops the oldest value, tryEmit never suspends and
     * only the newest unread error is kept.
     */
    val errors = MutableSharedFlow<Throwable>(0, 1, BufferOverflow.DROP_OLDEST)

    private val mindfulnesses = ArrayList<MindfulnessDto>()

    init {
        viewModelScope.launch {
            try {
                val mindfulnessesBuffer = backendRepository.fetchMindfulnesses()
                mindfulnesses.addAll(mindfulnessesBuffer)
                // Stops before subscribing if the scope was cancelled while the fetch was running.
                if (!isActive) return@launch
                // Combine emits only after both sources have emitted once, then again on each
                // change of either one, and each emission rebuilds the whole list.
                combine(
                    payrollModule.subscriptionStatus().all(),
                    personalDbDataSource.allSteps()
                ) { statuses, favorites ->
                    return@combine statuses to favorites
                }.collect { pair ->
                    val result = mutableListOf<MainMindfulnessItem>()
                    mindfulnessesBuffer.forEach {
                        result.add(MainMindfulnessItem.HeaderItem(it, pair.first))
                        it.meditations.forEach { meditation ->
                            // Without a subscription, premium meditations ask to subscribe
                            val subscriptionStatus: SubscriptionStatus? = if (pair.first) {
                                // With a subscription only the unlock check matters: an unlocked
                                // meditation gets null, any other gets NOT_COMPLETED.
                                if (personalRepository.isMeditationUnlocked(pair.second,mindfulnessesBuffer,it.id,meditation.id)) {
                                    null
                                } else {
                                    SubscriptionStatus.NOT_COMPLETED
                                }
                            } else {
                                // Without a subscription the premium flag is checked first, so a
                                // premium meditation gets SUBSCRIBE even if it would count as
                                // unlocked.
                                if (meditation.isPremium) {
                                    SubscriptionStatus.SUBSCRIBE
                                }else {
                                    if (personalRepository.isMeditationUnlocked(pair.second,mindfulnessesBuffer,it.id,meditation.id)){
                                        null
                                    }else {
                                        SubscriptionStatus.NOT_COMPLETED
                                    }
                                }
                            }
                            result.add(MainMindfulnessItem.MeditationItem(it, meditation, subscriptionStatus))
                        }
                    }
                    // Publishes a copy, so the builder list is never exposed.
                    mutableUiState.value = result.toList()
                }
            } catch (ex: Exception) {
                // Reaching this ends the collection, so no further list updates are published
                // after an error.
                errors.tryEmit(ex)
            }
        }
    }

    /**
     * Delegates unchanged, with no filtering or buffering here.
     */
    override fun sendEvent(event: AppEvent) {
        eventFacade.sendEvent(event)
    }

}
