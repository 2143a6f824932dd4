/*
 * Turns a one-time list of test DTOs into a stream of question items, marking which "def" entry is
 * selected and passing the loading flag to the others. The list arrives once through initTests,
 * which completes the deferred that the init coroutine awaits. After that, each change of
 * selectedTest or loading rebuilds the whole item list. getItems emits nothing until that first
 * rebuild.
 */
package stress.question

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calm.meditation.mindfulness.backend.dto.PsychoTestDto
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class StressQuestionViewModel : ViewModel() {
    val tests: CompletableDeferred<List<PsychoTestDto>> = CompletableDeferred()
    val selectedTest: MutableStateFlow<PsychoTestDto?> = MutableStateFlow(null)
    private val questionItems = MutableStateFlow<List<QuestionItem>?>(null)
    val loading = MutableStateFlow(false)

    /**
     * Null only exists before the first rebuild, so the filter hides it and the !! cannot throw.
     */
    private val items: Flow<List<QuestionItem>> = questionItems.filter { it != null }.map { it!! }
    private val selected: Flow<PsychoTestDto?> = selectedTest.map { it }

    fun select(dto: PsychoTestDto) {
        viewModelScope.launch {
            selectedTest.value = dto
        }
    }

    fun getItems(): Flow<List<QuestionItem>> {
        return items
    }

    fun getSelected(): Flow<PsychoTestDto?> {
        return selected
    }

    /**
     * Falls back to 0f while nothing is selected.
     */
    fun selectedWeight() = selectedTest.value?.weight ?: 0f

    fun initTests(list: List<PsychoTestDto>) {
        // Only the first list counts; later calls return here.
        if (tests.isCompleted) return
        tests.complete(list)
    }

    init {
        viewModelScope.launch {
            try {
                val data = tests.await()
                if (!coroutineContext.isActive) return@launch

                // Both inputs are StateFlows, so combine emits at once when data arrives and again
                // on every change of either.
                combine(
                    selectedTest,
                    loading
                ) {
                    first: PsychoTestDto?, second: Boolean -> Pair(first, second)
                }
                    .collect {
                        (selected, isLoading) ->
                        val items = data.map { question ->
                            if (question.type == "def") {
                                // True only when q and type both match the selection; with no
                                // selection it is false.
                                QuestionItem.Selected(
                                    question,
                                    selected?.q == question.q && selected.type == question.type
                                )
                            } else {
                                // Entries whose type is not "def" carry the current loading flag
                                // instead of a selection.
                                QuestionItem.Deselected(question, isLoading)
                            }
                        }
                        questionItems.value = items
                    }
            } catch (e: Exception) {
                // Failures while building the question list are ignored.
            }
        }
    }

    fun isLoading(): Boolean {
        return loading.value
    }

    /**
     * Once tests have arrived, this triggers a rebuild through the combine.
     */
    fun setLoading(value: Boolean) {
        loading.value = value
    }
}
