/*
 * Builds the list shown for one mindfulness program. The view model waits for an id from
 * setMindfulnessId, fetches that program and the full program list concurrently, then rebuilds a
 * header plus one item per meditation whenever step progress, subscription status or the stored
 * steps change. Each rebuilt list is published through items, and a failed load is logged and sent
 * to errors.
 */
package calm.meditation.mindfulness.ui.mindfulness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import personaldb.PersonalDbDataSource
import calm.meditation.mindfulness.backend.dto.MindfulnessDto
import calm.meditation.mindfulness.ui.main.mindfulness.SubscriptionStatus
import com.elrono.show.repository.events.AbstractEventClient
import com.elrono.show.repository.events.EventSink
import app.billing.PurchaseGateway
import app.mindfulness.list.ListItem
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import repositories.personal.PersonalRepository
import timber.log.Timber
import app.common.ContentRepository
import app.common.RefreshSignal

/**
 * Event calls from EventSink are delegated to eventFacade, so this view model can be used wherever
 * an EventSink is expected.
 */
class MindfulnessViewModel(
    private val backendRepository: ContentRepository,
    private val personalRepository: PersonalRepository,
    private val eventFacade: AbstractEventClient,
    eventBridge: RefreshSignal,
    private val payrollModule: PurchaseGateway,
    private val personalDbDataSource: PersonalDbDataSource,
) : ViewModel(), EventSink by eventFacade {

    /**
     * A one-shot value: setMindfulnessId completes it and the loading coroutine in init awaits it.
     */
    private val mindfulnessIdFlow = CompletableDeferred<Long>()
    /**
     * Null means no list has been built yet; items drops that null, so collectors see nothing
     * until the first real list.
     */
    private val itemsState = kotlinx.coroutines.flow.MutableStateFlow<List<ListItem>?>(null)

    val items: Flow<List<ListItem>> = itemsState
        .filter { it != null }
        .map { it!! }

    /** A failed load, for the screen to tell. */
    val errors = MutableSharedFlow<Throwable>(0, 1, BufferOverflow.DROP_OLDEST)

    init {
        viewModelScope.launch {

            try {
                // Nothing loads until setMindfulnessId supplies a value; until then the coroutine stays
                // suspended here.
                val mindfulnessId = mindfulnessIdFlow.await()

                // Stops without fetching when the coroutine is no longer active.
                if (!isActive) return@launch

                // Both fetches run concurrently; if either fails, no items are emitted and the error is told.
                val data = awaitAll(
                    async { backendRepository.fetchMindfulness(mindfulnessId) },
                    async { backendRepository.fetchMindfulnesses() },
                )
                // awaitAll returns results in the order the deferreds were given, so index 0 is
                // the single program and index 1 is the full list.
                val mindfulness = data[0] as MindfulnessDto
                val special = data[1] as List<MindfulnessDto>
                if (!isActive) return@launch

                // combine emits only after all three sources have emitted once, then again on
                // every later emission from any of them.
                val flow = combine(
                    personalRepository.getStepsFlow(mindfulness.id),
                    payrollModule.subscriptionStatus().premiumFlow(),
                    personalDbDataSource.allSteps(),
                ) { progress, hasSub, allSteps ->
                    Triple(progress, hasSub, allSteps)
                }

                // collect keeps running while the sources are live, so this coroutine stays here
                // until viewModelScope is cancelled.
                flow.collect { (progresses, _, allSteps) ->
                    val items = buildList {
                        add(
                            ListItem.HeaderItem(
                                title = mindfulness.title,
                                description = mindfulness.description,
                            )
                        )

                        mindfulness.meditations.forEach { meditation ->
                            // Subscription state is read from the current value, not from the combined flow
                            val status = if (isPremiumUnlocked) {
                                // With a subscription, only the step lock matters: a locked
                                // meditation gets NOT_COMPLETED and an unlocked one gets null,
                                // meaning no badge.
                                if (!personalRepository.isMeditationUnlocked(
                                        allSteps = allSteps,
                                        mindfulnesses = special,
                                        stepId = meditation.mindfulnessStepId,
                                        meditationId = meditation.id
                                    )
                                ) SubscriptionStatus.NOT_COMPLETED
                                else null

                            } else {
                                // Without a subscription, a premium meditation gets SUBSCRIBE
                                // before any lock check; for example, a premium meditation whose
                                // step is unlocked still shows SUBSCRIBE.
                                if (meditation.isPremium) SubscriptionStatus.SUBSCRIBE
                                else if (!personalRepository.isMeditationUnlocked(
                                        allSteps = allSteps,
                                        mindfulnesses = special,
                                        stepId = meditation.mindfulnessStepId,
                                        meditationId = meditation.id
                                    )
                                ) SubscriptionStatus.NOT_COMPLETED
                                else null
                            }
                            // isDone is true when any progress record has a mindfulnessId equal to
                            // this meditation's id.
                            add(
                                ListItem.MeditationItem(
                                    status = status,
                                    isDone = progresses.any { meditation.id == it.mindfulnessId },
                                    config = meditation
                                )
                            )
                        }
                    }
                    // Replaces the whole list on each emission rather than patching it.
                    itemsState.value = items
                }
            } catch (e: Exception) {
                Timber.e(e)
                // With no replay, only collectors present at this moment receive the error; the
                // one-slot buffer with DROP_OLDEST keeps tryEmit from failing on a slow collector.
                errors.tryEmit(e)
            }
        }
    }

    /**
     * Reads the current subscription value on each access, so it is re-read for every meditation
     * during each rebuild.
     */
    val isPremiumUnlocked: Boolean get() = payrollModule.subscriptionStatus().value


    fun setMindfulnessId(value: Long) {
        // Only the first id counts; later calls are ignored.
        if (!mindfulnessIdFlow.isCompleted) {
            // Completing the deferred resumes the coroutine suspended in init.
            mindfulnessIdFlow.complete(value)
        }
    }
}
