package app.onboarding

/**
 * DiffUtil payload for a goal row whose selection changed: a() the goal, b() the new selected
 * state, c() the old one.
 */
class GoalItemChange(
    private val option: GoalOption,
    private val selected: Boolean,
    private val wasSelected: Boolean
) {
    fun a(): GoalOption = option

    fun b(): Boolean = selected

    fun c(): Boolean = wasSelected
}
