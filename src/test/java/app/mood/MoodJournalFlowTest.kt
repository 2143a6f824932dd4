/*
 * Drives the mood journal's add sheet and the feelings screen through their views, then checks the
 * texts their lists show. addEntry works through the sheet's three pages in order: mood, feelings,
 * then activities. Each page is reached only after the previous page's tap or button. The first
 * test adds two entries a second apart; the second test opens and closes one feelings group.
 */
package app.mood

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.mood.choose.ChooseMoodFragment
import app.mood.feelings.FeelingsMoodFragment
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.feelings.FeelingsActivity
import calm.meditation.mindfulness.mood.list.MoodActivity
import calm.meditation.mindfulness.ui.AppFlowTest
import dialogs.NotificationManager2
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The mood journal and the feelings screen, each started by its own intent (nothing in the app opens them). */
class MoodJournalFlowTest : AppFlowTest() {

    /**
     * The !! fails if a position has no bound holder, so every row tapped must already be laid
     * out.
     */
    private fun tap(list: RecyclerView, vararg rows: Int) = rows.forEach {
        list.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
        idle()
    }

    /**
     * single() fails unless exactly one page of type T is attached to the sheet at that moment.
     */
    private inline fun <reified T : Fragment> page(sheet: NotificationManager2): View =
        sheet.childFragmentManager.fragments.filterIsInstance<T>().single().requireView()

    private fun addEntry(mood: MoodActivity, moodRow: Int, feelings: IntArray, activities: IntArray) {
        mood.findViewById<View>(R.id.button).performClick()
        idle()
        val sheet = fragment<NotificationManager2>(mood)
        tap(page<ChooseMoodFragment>(sheet).findViewById(R.id.recyclerView), moodRow)
        val feelingsPage = page<FeelingsMoodFragment>(sheet)
        tap(feelingsPage.findViewById(R.id.recyclerView), *feelings)
        feelingsPage.findViewById<View>(R.id.button).performClick()
        idle()
        val activitiesPage = sheet.childFragmentManager.fragments.last().requireView() // the third page
        tap(activitiesPage.findViewById(R.id.recyclerView), *activities)
        activitiesPage.findViewById<View>(R.id.button).performClick()
        idle()
    }

    @Test
    fun entriesFromTheAddSheetAreListedUnderTodayNewestFirstAndASixthActivityIsRefused() {
        val mood = start(MoodActivity::class.java)
        val list = mood.findViewById<RecyclerView>(R.id.recyclerView)
        addEntry(mood, 1, intArrayOf(0, 2), intArrayOf(0))
        // The first entry gives two rows, the date header and the entry; the second entry adds one
        // more row under the same header.
        waitFor { list.adapter!!.itemCount == 2 }
        idleFor(1_000) // a second later
        addEntry(mood, 3, intArrayOf(1), intArrayOf(0, 1, 2, 3, 4, 5)) // the sixth (travel) is refused
        waitFor { list.adapter!!.itemCount == 3 }
        val today = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date())
        // Newest first: the mood row 3 entry (feeling 1 and five activities, the sixth refused)
        // comes above the mood row 1 entry (feelings 0 and 2, activity 0).
        assertEquals(
            listOf(today, "Good", "Blessed, Work, Family, Friends, School, Relationship", "Bad", "Happy, Good, Work"),
            texts(list)
        )
    }

    @Test
    fun feelingsGroupsLoadCollapsedAndATappedGroupExpandsAndCollapses() {
        val feelings = start(FeelingsActivity::class.java)
        val list = feelings.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.childCount == 2 }
        assertEquals(listOf("Joy", "Sadness"), texts(list))
        val joy = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.header)
        joy.performClick()
        idle()
        // Joy's three feelings are inserted between its header and Sadness.
        assertEquals(listOf("Joy", "Happy", "Grateful", "Calm", "Sadness"), texts(list))
        joy.performClick()
        idle()
        assertEquals(listOf("Joy", "Sadness"), texts(list))
    }
}
