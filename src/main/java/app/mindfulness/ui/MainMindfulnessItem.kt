/*
 * Defines the two row types of the mindfulness grid: a full-width header carrying a course and a
 * subscription flag, and a meditation tile whose nullable lock status the fragment checks on
 * click.
 */
package app.mindfulness.ui

import calm.meditation.mindfulness.backend.dto.MindfulnessDto
import calm.meditation.mindfulness.backend.dto.MindfulnessMeditationDto
import calm.meditation.mindfulness.ui.main.mindfulness.SubscriptionStatus

sealed class MainMindfulnessItem {
    data class HeaderItem(val mindfulness: MindfulnessDto, val isSubscribed: Boolean) :
        MainMindfulnessItem()

    data class MeditationItem(
        val mindfulness: MindfulnessDto,
        val entity: MindfulnessMeditationDto,
        val lock: SubscriptionStatus?
    ) :
        MainMindfulnessItem()
}
