/*
 * Tracks at most one selected mood id among five StringIds values and publishes a MoodPresentation
 * list that flags it. Each selection change flows through a collector in viewModelScope into
 * presentationsState, whose public flow hides the initial null.
 */
package calm.meditation.mindfulness.mood.choosing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import app.data.mood.StringIds
import app.mood.choose.MoodPresentation

class ChooseMoodViewModel : ViewModel() {

    private val presentationsState = MutableStateFlow<List<MoodPresentation>?>(null)

    val presentations : Flow<List<MoodPresentation>> =
        presentationsState.filter { it != null }.map { it!! }

    private val selectedMood: MutableStateFlow<Int?> = MutableStateFlow(null)

    init {
        val moods = listOf(
            StringIds.firstMood,
            StringIds.secondMood,
            StringIds.thirdMood,
            StringIds.fourthMood,
            StringIds.fifthMood,
        )

        // Because selectedMood starts as null, an all-unselected list is published as soon as the
        // collector runs.
        selectedMood.mapLatest { selected ->
            moods.map {
                MoodPresentation(it, selected != null && it == selected)
            }
        }.onEach {
            presentationsState.value = it
        }.launchIn(viewModelScope)
    }

    fun selectMood(presentation: MoodPresentation) {
        // Choosing the id that is already selected emits nothing, because a StateFlow ignores
        // equal values.
        selectedMood.value = presentation.id
    }

}
