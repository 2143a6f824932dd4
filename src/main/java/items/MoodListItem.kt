package items

import app.model.JournalEntry
import java.util.Calendar

/**
 * Rows of the mood journal: a header per day, then that day's entries.
 */
sealed class MoodListItem {
    /** [date] is the day's midnight. */
    data class DateHeader(val date: Calendar) : MoodListItem()

    data class MoodEntry(val entry: JournalEntry) : MoodListItem()
}
