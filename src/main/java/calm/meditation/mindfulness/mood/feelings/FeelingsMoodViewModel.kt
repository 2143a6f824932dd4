/*
 * Holds one selection entry per Feeling value in a state flow and flips an entry on each toggle,
 * allowing at most five selected at once.
 */
package calm.meditation.mindfulness.mood.feelings

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.mood.feelings.FeelingSelection


class FeelingsMoodViewModel : ViewModel() {

    private val mutableMoods = MutableStateFlow<List<FeelingSelection>?>(null)
    /**
     * The null seed is filtered out, so collectors see only lists built after init fills the flow.
     */
    val moods = mutableMoods.filter { it != null }.map { it!! }

    init {
        mutableMoods.value = Feeling.values().map {
            FeelingSelection(it, false)
        }
    }

    fun toggleMood(activity: FeelingSelection) {
        // At most five feelings can be selected at once.
        if (!activity.selected) {
            if ((mutableMoods.value?.count { it.selected } ?: 0) >= 5) return
        }

        // Builds a fresh list rather than changing entries in place, so the StateFlow gets a new
        // value to emit, with entries matched by item.
        mutableMoods.value = (mutableMoods.value?.map {
            FeelingSelection(
                it.item,
                if (activity.item == it.item) !it.selected else it.selected
            )
        } ?: emptyList()).toList()
    }
}
