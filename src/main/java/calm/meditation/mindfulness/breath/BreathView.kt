/*
 * Draws a circular breathing-progress ring made of three parts: a three-segment arc track, a
 * blurred white progress stroke laid over it, and a thumb drawable that rides the ring at the
 * current angle. Setting progress (0 to 1) or currentProgressDegrees ends in invalidate().
 * onSizeChanged sizes the square bounds and builds the track path that every draw reuses. Each
 * frame, an oval around the thumb is clipped out so that neither the track nor the progress shows
 * beneath it.
 */
package calm.meditation.mindfulness.breath

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import core.ColorIds
import core.DimenIds
import core.FloatMath
import core.IconIds
import kotlin.math.cos
import kotlin.math.sin

class BreathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val color = ContextCompat.getColor(context, ColorIds.primary)
    private val inset = context.resources.getDimensionPixelSize(DimenIds.inset)
    private val bounds = RectF()
    private val trackPath = Path()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val glowFilter = BlurMaskFilter(1.4f, BlurMaskFilter.Blur.NORMAL)
    private val glowColor = Color.WHITE
    private val progressPath = Path()
    /**
     * The layout editor gets a fixed 64 px size instead of the dimension resource.
     */
    private val thumbSize = if (isInEditMode) 64 else context.resources.getDimensionPixelSize(DimenIds.thumbSize)
    private val thumb = ContextCompat.getDrawable(context, IconIds.moon)!!

    @set:Keep
    var currentProgressDegrees: Int = -88
        set(value) {
            field = value
            invalidate()
        }

    @set:Keep
    var progress: Float = 0f
        set(value) {
            field = value
            // Maps 0..1 linearly onto -88..272 degrees, starting at the first track segment's
            // start angle; for example, 0.5 gives 92.
            currentProgressDegrees = FloatMath.lerp(-88f, 272f, value).toInt()
        }

    // Arc segments as (start angle, sweep, gap) in degrees
    private val arcSegments = listOf(
        Triple(-88f, 128f, 2f),
        Triple(50f, 80f, 10f),
        Triple(140f, 128f, 10f)
    )

    /**
     * Rebuilt on every draw as a circle of thumbMaskSize around the thumb centre, then clipped out
     * of the ring.
     */
    private val thumbMaskPath = Path()
    private val thumbMaskSize = resources.getDimensionPixelSize(DimenIds.thumbMaskSize)
    private val thumbBounds = RectF()

    init {
        trackPaint.style = Paint.Style.STROKE
        trackPaint.color = color
        trackPaint.strokeCap = Paint.Cap.ROUND
        trackPaint.strokeWidth = context.resources.getDimensionPixelSize(DimenIds.strokeWidth).toFloat()

        progressPaint.style = Paint.Style.STROKE
        progressPaint.color = glowColor
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.maskFilter = glowFilter
        progressPaint.strokeWidth = context.resources.getDimensionPixelSize(DimenIds.strokeWidth).toFloat()
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        canvas ?: return

        thumbMaskPath.reset()
        val radius = bounds.width() / 2f
        val progressAngle = currentProgressDegrees
        val thumbWidth: Int
        val thumbHeight: Int
        if (isInEditMode) {
            thumbWidth = thumb.intrinsicWidth
            thumbHeight = thumb.intrinsicHeight
        } else {
            thumbWidth = thumbSize
            thumbHeight = thumbSize
        }
        // The thumb centre sits on the ring's radius at the progress angle plus 4.8 degrees, so it
        // is placed slightly past that angle.
        val cx = bounds.centerX().toDouble() + radius * cos((progressAngle + 4.8) * Math.PI / 180.0)
        val cy = bounds.centerY() + radius * sin((progressAngle + 4.8) * Math.PI / 180.0)
        val left = cx - thumbSize * 0.5f
        val top = cy - thumbSize * 0.5f
        thumbBounds.set(left.toFloat(), top.toFloat(), (left + thumbSize).toFloat(), (top + thumbSize).toFloat())
        val thumbMaskLeft = thumbBounds.centerX() - thumbMaskSize * 0.5f
        val thumbMaskTop = thumbBounds.centerY() - thumbMaskSize * 0.5f
        thumbMaskPath.addOval(
            thumbMaskLeft,
            thumbMaskTop,
            thumbMaskLeft + thumbMaskSize,
            thumbMaskTop + thumbMaskSize,
            Path.Direction.CW
        )

        // The save/restore pair limits the clip-out to the track and progress strokes; the thumb
        // is drawn after restore, so it is not clipped.
        canvas.save()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(thumbMaskPath)
        } else {
            canvas.clipPath(thumbMaskPath, Region.Op.DIFFERENCE)
        }
        canvas.drawPath(trackPath, trackPaint)
        // totalDegrees adds up each passed segment's gap and arcStart adds up the sweeps, so the
        // progress angle is measured along the track with its gaps removed.
        var totalDegrees = 0f
        progressPath.reset()
        var arcStart: Float
        var arcSweep: Float
        arcStart = arcSegments.first().first
        for ((start, sweep, gap) in arcSegments) {
            if ((progressAngle - totalDegrees - gap) >= arcStart) {
                // Worked case at progress 0.5 (92 degrees): segment one gets min(92 - 2 + 88, 128)
                // = 128; segment two gets min(92 - 2 - 10 - 40, 80) = 40 from 50, ending at 90;
                // segment three fails the check because 70 < 120.
                arcSweep = Math.min(progressAngle - totalDegrees - gap - arcStart, sweep)
                progressPath.addArc(bounds, start, arcSweep)
                arcStart += sweep
                totalDegrees += gap
            }
        }
        canvas.drawPath(progressPath, progressPaint)
        canvas.restore()
        thumb.setBounds(left.toInt(), top.toInt(), left.toInt() + thumbWidth, top.toInt() + thumbHeight)
        thumb.draw(canvas)
    }

    /**
     * Builds a square of side inset centred in the view, so the ring's diameter is inset whatever
     * w and h are; the track path is rebuilt here rather than on every frame.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.left = (w - inset) * 0.5f
        bounds.right = bounds.left + inset
        bounds.top = (h - inset) * 0.5f
        bounds.bottom = bounds.top + inset
        trackPath.reset()
        for ((start, sweep) in arcSegments) {
            trackPath.addArc(bounds, start, sweep)
        }
    }
}
