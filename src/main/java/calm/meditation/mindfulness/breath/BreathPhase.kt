package calm.meditation.mindfulness.breath

import androidx.annotation.StringRes
import calm.meditation.mindfulness.R

/**
 * Phases of one breathing cycle. The progress values are fractions of the breath ring
 * ([BreathView.progress]): each phase fills its own arc of the ring (128°, 80° and 128° of
 * 360°, with the gaps between them). Each phase lasts [durationMillis], then waits [pauseMillis].
 */
enum class BreathPhase(
    @StringRes val stateName: Int,
    val startProgress: Float,
    val endProgress: Float,
    val durationMillis: Long,
    val pauseMillis: Long
) {
    BREATH_IN(R.string.breath_phase_in, 0f, 128f / 360f, 4000L, 0L),
    INTAKE(R.string.breath_phase_hold, 138f / 360f, 218f / 360f, 2500L, 0L),
    BREATH_OUT(R.string.breath_phase_out, 228f / 360f, 1f, 4000L, 500L)
}
