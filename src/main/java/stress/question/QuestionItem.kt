/*
 * Two row states for a psycho-test answer, each carrying the answer and a selected flag.
 */
package stress.question

import calm.meditation.mindfulness.backend.dto.PsychoTestDto

sealed class QuestionItem {
    class Selected(val item: PsychoTestDto, val selected: Boolean) : QuestionItem()
    class Deselected(val item: PsychoTestDto, val selected: Boolean) : QuestionItem()
}
