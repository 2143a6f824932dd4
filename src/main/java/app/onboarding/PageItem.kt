package app.onboarding

/**
 * One selectable goal on the onboarding goal page: a() is the goal, b() whether it is selected.
 */
data class PageItem(private val option: GoalOption, private val selected: Boolean) {
    fun a(): GoalOption = option

    fun b(): Boolean = selected
}
