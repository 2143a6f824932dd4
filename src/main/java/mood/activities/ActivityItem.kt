package mood.activities

import calm.meditation.mindfulness.mood.activities.Activity2

/**
 * One selectable activity on the mood activities page.
 */
data class ActivityItem(val activity: Activity2, val selected: Boolean)
