package common

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.data.mood.IdRes
import app.model.JournalEntry
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import items.MoodListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoodJournalRowsTest {

    @Test
    fun dayHeaderShowsTheDayAndEntryRowShowsItsMoodAndDetails() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val adapter = ListDelegationAdapter(PlayingManager().build(), MeditationPlayerFactory().build())
        val day = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 5) }
        val entry = JournalEntry(1L, day, "Good", listOf("Happy", "Blessed"), listOf("Work"), "", "A calm day")
        adapter.items = listOf(MoodListItem.DateHeader(day), MoodListItem.MoodEntry(entry))

        val header = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.bindViewHolder(header, 0)
        val row = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(1))
        adapter.bindViewHolder(row, 1)

        assertEquals("05 Mar 2024", header.itemView.findViewById<TextView>(IdRes.text).text.toString())
        assertEquals("Good", row.itemView.findViewById<TextView>(IdRes.text).text.toString())
        assertEquals("Happy, Blessed, Work, A calm day", row.itemView.findViewById<TextView>(IdRes.subtitle).text.toString())
    }
}
