package core

object FloatMath {

    /** Linear interpolation: [start] at fraction 0, [stop] at fraction 1. */
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction
}
