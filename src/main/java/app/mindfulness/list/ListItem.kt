package app.mindfulness.list

import calm.meditation.mindfulness.backend.dto.MindfulnessMeditationDto
import calm.meditation.mindfulness.ui.main.mindfulness.SubscriptionStatus

/**
 * Rows of the mindfulness course screen: the course header, then one card per meditation.
 */
sealed class ListItem {
    data class HeaderItem(val title: String, private val description: String) : ListItem() {
        val body: CharSequence get() = description
    }

    /** [status] null shows neither lock nor premium badge. */
    data class MeditationItem(
        val status: SubscriptionStatus?,
        val isDone: Boolean,
        private val config: MindfulnessMeditationDto
    ) : ListItem() {
        val meditation: MindfulnessMeditationDto get() = config
    }
}
