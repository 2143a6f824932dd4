/*
 * Builds the "more" menu list: one row per MoreItem value, then a switch row whose state comes
 * from the close-after-meditation preference. Each emission of that preference rebuilds the list,
 * and the list is published as a flow that skips the empty starting value.
 */
package calm.meditation.mindfulness.ui.main.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.more.model.MoreEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import profile.ProfileRepository

class MainMoreViewModel(
    private val profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * Null means the preference has not emitted yet. The items flow filters it out, so collectors
     * get nothing until the first real list.
     */
    private val itemsState: MutableStateFlow<List<MoreEvent>?> = MutableStateFlow(null)

    val items = itemsState.filter { it != null }.map { it!! }

    init {
        profileRepository.preferences().closeAfterMeditationFlow()
            .onEach { closeAfter ->
                val list = ArrayList<MoreEvent>()
                // Rows follow the declaration order of MoreItem values, and the switch row is
                // always added last.
                list.addAll(MoreItem.values().map { MoreEvent.MoreItem(it.titleRes, it.iconRes, it) })
                list.add(MoreEvent.CloseWithMeditation(closeAfter))
                itemsState.value = list.toList()
            }
            .launchIn(viewModelScope)
    }

    /**
     * The list updates only through the close-after-meditation flow, not directly here.
     */
    fun setCloseAfterMeditation(enabled: Boolean) {
        profileRepository.preferences().setCloseAfterMeditation(enabled)
    }
}
