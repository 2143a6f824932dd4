package app.mood.choose

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.data.mood.IdRes
import app.data.mood.StringIds
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdapterDelegatesListTest {

    @Test
    fun moodRowShowsItsLabelAndReportsTheTappedMood() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tapped = mutableListOf<MoodPresentation>()
        val adapter = ListDelegationAdapter(AdapterDelegatesList { tapped += it }.build())
        val mood = MoodPresentation(StringIds.secondMood, true)
        adapter.items = listOf(MoodPresentation(StringIds.firstMood, false), mood)

        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        holder.itemView.performClick()

        assertEquals(context.getString(StringIds.secondMood), holder.itemView.findViewById<TextView>(IdRes.text).text.toString())
        assertTrue(holder.itemView.isActivated)
        assertEquals(listOf(mood), tapped)
    }
}
