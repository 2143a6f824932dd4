/*
 * Goes through the More tab's screens as the running app starts them, on top of AppFlowTest.
 * AppFlowTest supplies the real application, the content server and helpers that start, follow and
 * idle screens. Each test starts a screen with a plain intent and taps its RecyclerView rows by
 * adapter position. It waits with waitFor for content that loads asynchronously, then checks the
 * texts shown or the activity the tap asked to start next. The notes test shares one
 * MainActivityViewModel across note entry, the notes list and replay, so its steps must run in the
 * order written.
 */
package calm.meditation.mindfulness.ui.main.more

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.recommends.MainSleepActivity
import calm.meditation.mindfulness.recommends.details.RecommendsDetailsActivity
import calm.meditation.mindfulness.stress.StressActivity
import calm.meditation.mindfulness.ui.AppFlowTest
import calm.meditation.mindfulness.ui.feedback.FeedbackActivity
import calm.meditation.mindfulness.ui.main.MainActivityViewModel
import calm.meditation.mindfulness.ui.notequote.NoteQuoteActivity
import calm.meditation.mindfulness.ui.notes.NotesActivity
import calm.meditation.mindfulness.ui.stat.StatActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The screens behind the More tab's rows, started as its rows start them: stress test, sleep tips, statistics, notes. */
class MoreScreensTest : AppFlowTest() {
    /**
     * Gives the view of the row at [position]; the !! fails the test when no holder is bound there
     * yet, since findViewHolderForAdapterPosition returns null until layout has placed that
     * position.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** Takes the stress test with the answer at [answer] (1..3) to every question; gives the result's title. */
    private fun stressResult(answer: Int, tapQuestion: Boolean): String {
        val stress = start(StressActivity::class.java, Intent(app, StressActivity::class.java))
        // The page is looked up again by its fragment tag each time, because every question
        // replaces the fragment and a view kept from before would be stale.
        fun page() = stress.supportFragmentManager.findFragmentByTag("tag")!!.requireView()
        var shown = page()
        // The first page's button leads to the first question.
        shown.findViewById<View>(R.id.button).performClick()
        // Each of the three questions is waited for until a new page has replaced the last one and
        // its list holds four rows: the question text at position 0 and answers at 1..3, which is
        // why [answer] is used directly as a row position.
        repeat(3) { question ->
            waitFor { page() !== shown && (page().findViewById<RecyclerView>(R.id.list).adapter?.itemCount ?: 0) == 4 }
            shown = page()
            assertEquals("Question ${question + 1}", shown.findViewById<TextView>(R.id.text).text)
            val list = shown.findViewById<RecyclerView>(R.id.list)
            // With tapQuestion set, the result must still follow the answers alone, so a tap on
            // the question row may not count as a choice.
            if (tapQuestion) { row(list, 0).performClick(); idleFor(100) } // the question's own text
            row(list, answer).performClick()
            // Lets the chosen answer settle on the page before Continue is pressed.
            idle()
            shown.findViewById<View>(R.id.continue_button).performClick()
        }
        // The result page is recognised by its shown subtitle; its title then carries the verdict.
        waitFor { page().findViewById<View>(R.id.subtitle)?.isShown == true }
        return page().findViewById<TextView>(R.id.title).text.toString()
    }

    @Test
    fun stressAnswersGiveTheResultOfTheirScore() {
        // Answer 1 to all three questions is expected to give the low result, and answer 3 to all,
        // with the question rows tapped too, the high one.
        assertEquals("Low stress", stressResult(answer = 1, tapQuestion = false))
        assertEquals("High stress", stressResult(answer = 3, tapQuestion = true))
    }

    @Test
    fun sleepTechniquesOpenTheirOwnDetails() {
        val sleep = start(MainSleepActivity::class.java, Intent(app, MainSleepActivity::class.java))
        val list = sleep.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows 0 and 1 are expected to open details showing the caffeine and the illumination
        // subtitle; follow first asserts that each tap asked for RecommendsDetailsActivity.
        for ((position, text) in listOf(0 to R.string.caffeine_subtitle, 1 to R.string.illumination_subtitle)) {
            row(list, position).performClick()
            val details = follow(sleep, RecommendsDetailsActivity::class.java)
            assertEquals(app.getString(text), details.findViewById<TextView>(R.id.description).text.toString())
        }
    }

    @Test
    fun statisticsShowTheProfileAndOpenNotes() {
        val profile = app.profileRepository
        // Three elapsed minutes and two completed sessions are recorded before the screen opens,
        // so the Total time row is expected to show 3.
        repeat(3) { profile.onMinuteElapsed() }
        repeat(2) { profile.registerSessionCompleted() }
        val stat = start(StatActivity::class.java, Intent(app, StatActivity::class.java))
        val list = stat.findViewById<RecyclerView>(R.id.recyclerView)
        // The statistics fill in asynchronously; five rows mark them loaded, and row 4 is the one
        // that opens notes.
        waitFor { list.adapter!!.itemCount == 5 }
        val shown = texts(list)
        assertEquals(listOf("Statistics", "Total time", "3"), shown.take(3))
        row(list, 4).performClick()
        // nextStarted only reads the intent the tap asked for; the notes screen itself is not
        // started here.
        assertEquals(NotesActivity::class.java.name, nextStarted(stat))
    }

    @Test
    fun notesFromNoteEntryAreListedAndReplayTheirMixOrOpenTheirQuote() {
        // openMain marks onboarding done so the main screen stays up; its view model then fetches
        // two calms from the content server.
        val mainViewModel = ViewModelProvider(openMain())[MainActivityViewModel::class.java]
        val (forest, night) = runBlocking { mainViewModel.fetchCalm(1) to mainViewModel.fetchCalm(2) }
        // Both go into the media session, so the note saved next without a quote is expected to
        // keep this two-sound mix.
        mainViewModel.addToMediaSession(forest)
        mainViewModel.addToMediaSession(night)
        idle()
        // Fills in and saves one note; a quoteId extra ties the note to that quote, and the screen
        // finishing marks the save as done.
        fun addNote(quoteId: Long?, emotions: String, tag: String) {
            val entry = start(FeedbackActivity::class.java, Intent(app, FeedbackActivity::class.java).apply {
                if (quoteId != null) putExtra(FeedbackActivity.QUOTE_ID_KEY, quoteId)
            })
            entry.findViewById<TextView>(R.id.emotions_edit_text).text = emotions
            entry.findViewById<TextView>(R.id.feelings_spinner).text = tag
            entry.findViewById<TextView>(R.id.feelings_edit_text).text = "Text of $emotions"
            entry.findViewById<View>(R.id.button_add_note).performClick()
            waitFor { entry.isFinishing }
        }
        addNote(null, "Waves", "#calm")
        addNote(3, "Quote", "#grateful")
        mainViewModel.addToMediaSession(night) // the mix is now the forest alone

        fun notes(): Pair<NotesActivity, RecyclerView> {
            val notes = start(NotesActivity::class.java, Intent(app, NotesActivity::class.java))
            val list = notes.findViewById<RecyclerView>(R.id.recyclerView)
            // Two notes are expected, one per addNote call.
            waitFor { list.adapter!!.itemCount == 2 }
            return notes to list
        }
        val (notesActivity, list) = notes()
        val rows = (0..1).map { texts(row(list, it)).take(2) } // tag, emotions
        assertEquals(setOf(listOf("calm", "Waves"), listOf("grateful", "Quote")), rows.toSet())
        // The list order is not asserted, so the mix note is found by its texts and the quote note
        // is the other row, 1 - mixRow.
        val mixRow = rows.indexOf(listOf("calm", "Waves"))
        row(list, mixRow).performClick()
        // Tapping the mix note is expected to close the list and restore both sounds in the shared
        // view model's media session.
        waitFor { notesActivity.isFinishing }
        val replayed = mainViewModel.getMediaSessionState().value!!.playersSubject.value!!.map { it.dto }
        assertEquals(listOf(forest, night), replayed)
        mainViewModel.addToMediaSession(forest)
        mainViewModel.addToMediaSession(night) // the user stops the mix: no session is left behind

        val (again, againList) = notes()
        row(againList, 1 - mixRow).performClick()
        val quote = follow(again, NoteQuoteActivity::class.java)
        // The quote text arrives asynchronously; a non-empty label marks that loading has
        // finished.
        waitFor { quote.findViewById<TextView>(R.id.quote_label).text.isNotEmpty() }
        val shown = texts(quote.findViewById(R.id.frame_layout))
        // Quote 3 from the content server is expected to read this way and to come first in the
        // frame.
        assertEquals("Be where you are, not where your thoughts take you.", shown.first())
        assertTrue(shown.containsAll(listOf("grateful", "Text of Quote", "Quote")))
    }
}
