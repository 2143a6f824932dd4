/*
 * Builds one unselected item per Activity2 value and exposes the list as a flow that skips the
 * initial null. Each toggle replaces the whole list and flips only the item whose activity
 * matches, so collectors get a fresh list on every change.
 */
package calm.meditation.mindfulness.mood.activities

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import mood.activities.ActivityItem as MoodActivity2

class ActivitiesMoodViewModel : ViewModel() {

    private val activitiesState = MutableStateFlow<List<MoodActivity2>?>(null)

    val activities : Flow<List<MoodActivity2>> =
        activitiesState.filter { it != null }.map { it!! }

    init {
        activitiesState.value = Activity2.values().map {
            MoodActivity2(it, false)
        }
    }

    /**
     * With five items already selected, selecting a sixth returns early, but deselecting one still
     * goes ahead.
     */
    fun toggleActivity(activity: MoodActivity2){
        // No more than five activities can be selected at once
        if(!activity.selected
            && (activitiesState.value?.count { it.selected } ?: 0) >= 5) return
        activitiesState.value = (activitiesState.value
            ?.map {
                MoodActivity2(it.activity, if (activity.activity == it.activity) !it.selected else it.selected)
            }
            ?: emptyList()).toList()
    }
}
