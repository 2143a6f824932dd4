/*
 * Keeps a mood journal screen's state: it turns the repository's stream of journal entries into a
 * list of items grouped by day, and holds the draft of a new entry. The draft fields are filled by
 * the caller, written out by addMood and cleared by reset. Grouping runs in viewModelScope for
 * each repository emission and publishes through entries. An analytics start event goes out on
 * construction.
 */
package calm.meditation.mindfulness.mood.list

import app.analytics.AnalyticsEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calm.meditation.mindfulness.mood.activities.Activity2
import calm.meditation.mindfulness.mood.feelings.Feeling
import com.elrono.show.repository.events.AbstractEventClient
import com.elrono.show.repository.events.AppEvent
import com.elrono.show.repository.events.EventSink
import items.MoodListItem
import java.util.Calendar
import app.model.JournalEntry
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import locale.LocaleRepository
import app.mood.choose.MoodPresentation
import app.data.mood.PersonalRepository
import utils.CalendarUtils

class MoodViewModel(
    private val localeRepository: LocaleRepository,
    private val moodRepository: PersonalRepository,
    private val eventFacade: AbstractEventClient,
) : ViewModel(), EventSink {
    /**
     * Draft state for the entry being composed; addMood reads it and reset restores these
     * defaults.
     */
    var selectedEntry: MoodPresentation? = null
    val refreshEvents = Channel<Unit>(1)

    val selectedActivities = mutableListOf<Activity2>()
    val selectedFeelings = mutableListOf<Feeling>()
    var note: String = ""
    var title: String = ""

    private val entriesState = MutableStateFlow<List<MoodListItem>?>(null)
    /**
     * The state starts as null, so collectors of entries receive nothing until the first grouped
     * list has been built.
     */
    val entries: Flow<List<MoodListItem>> = entriesState.filter { it != null }.map { it!! }

    init {
        moodRepository.observeEntries().onEach { dbEntries ->
            // Group entries by day; each day is listed as a date header followed by its entries
            val grouped = mutableMapOf<Long, MutableList<JournalEntry>>()
            dbEntries.forEach { entry ->
                val calendar =
                    Calendar.getInstance().apply { timeInMillis = entry.date.timeInMillis }
                CalendarUtils.clearTime(calendar)

                // The key is the day's start in millis, so entries at 09:00 and 18:30 on the same
                // day share one key and end up under one header.
                grouped.getOrPut(calendar.timeInMillis) {
                    mutableListOf()
                }.add(entry)
            }

            val result = mutableListOf<MoodListItem>()
            // mutableMapOf keeps insertion order, so days follow their first appearance in the
            // repository list, and entries keep repository order within a day.
            grouped.map { entry ->
                entry.key to entry.value
            }.forEach { map ->
                result += MoodListItem.DateHeader(Calendar.getInstance().apply { timeInMillis = map.first })
                result += map.second.map(MoodListItem::MoodEntry)
            }

            entriesState.value = result.toList()
        }.launchIn(viewModelScope)

        // Fires once for each ViewModel instance.
        sendEvent(AnalyticsEvent.MoodStarted)
    }

    override fun sendEvent(event: AppEvent) {
        eventFacade.sendEvent(event)
    }

    fun addMood() {
        viewModelScope.launch {
            // Saved with id 0L and the current time; labels are resolved to localized strings at
            // save time, and the mood is an empty string when nothing is selected.
            moodRepository.saveEntry(
                JournalEntry(
                    0L,
                    Calendar.getInstance(),
                    selectedEntry?.let {
                        localeRepository.getString(it.id)
                    } ?: "",
                    selectedFeelings.map {
                        localeRepository.getString(it.labelRes)
                    },
                    selectedActivities.map {
                        localeRepository.getString(it.labelRes)
                    },
                    title,
                    note
                ),
            )
        }
    }

    fun reset() {
        selectedEntry = null
        selectedFeelings.clear()
        selectedActivities.clear()
        note = ""
        title = ""
    }
}
