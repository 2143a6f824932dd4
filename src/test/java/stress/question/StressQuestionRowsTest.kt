/*
 * Renders one question row and one answer row through two adapter delegates joined in a
 * ListDelegationAdapter, with no activity, under a plain Application. Each row is created, bound
 * and clicked by hand. The lambdas given to the delegates record what each click reported, and the
 * rows' labels and those records are then checked.
 */
package stress.question

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.backend.dto.PsychoTestDto
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StressQuestionRowsTest {

    @Test
    fun rowsShowTheirTextAndReportTaps() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val selected = mutableListOf<PsychoTestDto>()
        val flagged = mutableListOf<Pair<PsychoTestDto, Boolean>>()
        val adapter = ListDelegationAdapter(
            AnswerItemDelegate { selected += it }.build(),
            QuestionItemDelegate { dto, flag -> flagged += dto to flag }.build()
        )
        val title = PsychoTestDto(1, true, "title", "How well did you sleep?", 0f)
        val answer = PsychoTestDto(1, false, "def", "Badly", 2f)
        // Position 0 holds the question text and position 1 an answer; getItemViewType picks the
        // delegate for each position.
        adapter.items = listOf(QuestionItem.Deselected(title, false), QuestionItem.Selected(answer, true))

        // A bare FrameLayout serves as the parent the row is inflated against.
        val titleRow = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.bindViewHolder(titleRow, 0)
        titleRow.itemView.performClick()
        val answerRow = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(1))
        adapter.bindViewHolder(answerRow, 1)
        answerRow.itemView.performClick()

        assertEquals("How well did you sleep?", titleRow.itemView.findViewById<TextView>(R.id.label).text.toString())
        assertEquals("Badly", answerRow.itemView.findViewById<TextView>(R.id.label).text.toString())
        assertEquals(emptyList<Pair<PsychoTestDto, Boolean>>(), flagged) // the question's text is no toggle
        // The answer's tap reaches the answer callback with its own dto, while the question row's
        // tap added nothing to it.
        assertEquals(listOf(answer), selected)
    }
}
