/*
 * Keeps the feelings groups as nullable state. Init loads them as collapsed groups,
 * toggleSelection rewrites one group's expanded flag, and feelingsFlow emits only once a list
 * exists.
 */
package calm.meditation.mindfulness.feelings

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.common.ContentRepository
import com.elrono.show.repository.events.AbstractEventClient
import com.elrono.show.repository.events.AppEvent
import com.elrono.show.repository.events.EventSink
import feelings.ui.FeelingsItem as FeelingsListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FeelingsViewModel(
    private val backendRepository: ContentRepository,
    private val eventFacade: AbstractEventClient
) : ViewModel(), EventSink {

    /**
     * Null means not loaded yet; it stays null if the fetch throws, since the catch only logs.
     */
    private val feelingsState: MutableStateFlow<List<FeelingsListItem>?> = MutableStateFlow(null)

    val feelingsFlow: Flow<List<FeelingsListItem>> = feelingsState.filter { it != null }.map { it!! }

    init {
        viewModelScope.launch {
            try {
                feelingsState.value = backendRepository.fetchFeelings().mapIndexed { _, dto ->
                    FeelingsListItem.Group(dto.id, dto.name, dto.feelings, false)
                }
            } catch (e: Exception) {
                Log.d("TAG", e.toString())
            }
        }
        // Sent immediately, before the asynchronous fetch completes.
        sendEvent(AnalyticsEvent.FeelingsStarted)
    }

    override fun sendEvent(event: AppEvent) {
        eventFacade.sendEvent(event)
    }

    /**
     * Copies every group, changing isExpanded only where the id matches, so toggleSelection(3,
     * true) expands group 3 alone; with no list loaded, state becomes an empty list.
     */
    fun toggleSelection(id: Long, selected: Boolean) {
        feelingsState.value = feelingsState.value?.map {
            when (it) {
                is FeelingsListItem.Group -> FeelingsListItem.Group(
                    it.id,
                    it.title,
                    it.subItems,
                    if (id == it.id) selected else it.isExpanded
                )
            }
        } ?: emptyList()

    }

}
