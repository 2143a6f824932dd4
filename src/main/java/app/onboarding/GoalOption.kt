package app.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import calm.meditation.mindfulness.R

/**
 * Goals the user can pick on the onboarding goal page, in the order they are listed.
 * The getters keep the short names the goal delegate reads: d() title, b() body, c() image.
 */
enum class GoalOption(
    @StringRes private val titleRes: Int,
    @StringRes private val bodyRes: Int,
    @DrawableRes private val imageRes: Int
) {
    REDUCE_STRESS(R.string.goal_reduce_stress_title, R.string.goal_reduce_stress_body, R.drawable.ic_stress_test),
    SLEEP_BETTER(R.string.goal_sleep_better_title, R.string.goal_sleep_better_body, R.drawable.ic_moon),
    IMPROVE_FOCUS(R.string.goal_improve_focus_title, R.string.goal_improve_focus_body, R.drawable.ic_school),
    FEEL_HAPPIER(R.string.goal_feel_happier_title, R.string.goal_feel_happier_body, R.drawable.ic_sunny);

    @StringRes
    fun d(): Int = titleRes

    @StringRes
    fun b(): Int = bodyRes

    @DrawableRes
    fun c(): Int = imageRes
}
