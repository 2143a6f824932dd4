/*
 * Builds the meditation list and forwards analytics events. On creation it watches the app
 * language and subscription status together, and on each change reloads meditations, tagging each
 * with the current purchase flag before publishing the list through a state flow.
 */
package calm.meditation.mindfulness.meditation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseGateway
import app.common.ContentRepository
import app.meditation.MeditationListItem
import locale.LocaleRepository
import com.elrono.show.repository.events.AbstractEventClient
import com.elrono.show.repository.events.AppEvent
import com.elrono.show.repository.events.EventSink
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class MainMeditationViewModel(
    private val backendRepository: ContentRepository,
    private val localeRepository: LocaleRepository,
    private val payrollModule: PurchaseGateway,
    private val eventFacade: AbstractEventClient
) : ViewModel(), EventSink {
    /**
     * Null marks the list as not yet loaded; meditations drops it, so collectors only receive
     * loaded lists.
     */
    private val _meditations = MutableStateFlow<List<MeditationListItem>?>(null)

    val meditations: Flow<List<MeditationListItem>> = _meditations
        .filter { it != null }
        .map { it!! }

    init {
        viewModelScope.launch {
            try {
                // combine emits once both flows have produced a value, then on each change of
                // either; the language only triggers a refetch.
                localeRepository.languageFlow()
                    .combine(payrollModule.subscriptionStatus().observe()) { language, purchased ->
                        language to purchased
                    }
                    .collect { (_, isPurchased) ->
                        _meditations.value = backendRepository.fetchMeditations().map { meditation ->
                            MeditationListItem.MeditationClick(meditation, isPurchased)
                        }
                    }
            } catch (e: Exception) {
                // Loading errors are ignored; the list simply stays as it was.
            }
        }
    }

    override fun sendEvent(event: AppEvent) {
        eventFacade.sendEvent(event)
    }

    /**
     * Reads the status once instead of observing it, so later changes are not pushed to callers.
     */
    val isPurchased: Boolean
        get() = payrollModule.subscriptionStatus().get()
}
