/*
 * Draws a horizontal progress bar as three round-capped stroked lines: a full track, a secondary
 * progress line, and a primary progress line drawn last so it sits on top. Width setters update
 * the paint stroke and rerun onSizeChanged with the measured size, so the inset rectangles and
 * clip path follow the thickest stroke. Color setters only change a paint, while max and progress
 * setters store the value and invalidate. draw clips to a rounded rectangle, then scales each
 * progress value by width divided by max.
 */
package calm.meditation.mindfulness.base.views;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import kotlin.ranges.RangesKt;

public final class LineTimeBar extends View
{
    public Paint barBackgroundPaint;

    public float barBackgroundWidth;

    public int barBackgroundColor;

    public Path clipPath;

    public RectF barBackgroundRect;

    public Paint progressPaint;

    public int progressColor;

    public float progressWidth;

    public Paint secondaryProgressPaint;

    public int secondaryProgressColor;

    public float secondaryProgressWidth;

    public RectF progressRect;

    public RectF secondaryProgressRect;

    /**
     * Not assigned within this class; whatever is stored here is cancelled when the view is
     * detached.
     */
    public Animator animator;

    /**
     * Shared divisor for both progress values in draw; the resulting fraction is capped at the
     * full width but not clamped below.
     */
    public int max;

    public int progress;

    public int secondaryProgress;

    public LineTimeBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // All three paints stroke with round caps, so each line ends in a semicircle of half the
        // stroke width, which is why onSizeChanged insets the rectangles.
        this.barBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.barBackgroundPaint.setStyle(Paint.Style.STROKE);
        this.barBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.secondaryProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.secondaryProgressPaint.setStyle(Paint.Style.STROKE);
        this.secondaryProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.clipPath = new Path();
        this.barBackgroundRect = new RectF();
        this.progressRect = new RectF();
        this.secondaryProgressRect = new RectF();
    }

    public final float getBarBackgroundWidth()
    {
        return this.barBackgroundWidth;
    }

    public final void setBarBackgroundWidth(float value)
    {
        this.barBackgroundWidth = value;
        this.barBackgroundPaint.setStrokeWidth(value);
        // Passes the measured size as both new and old size so the rectangles and clip path pick
        // up the new stroke; it does not invalidate, so the change shows on the next redraw.
        this.onSizeChanged(this.getMeasuredWidth(), this.getMeasuredHeight(),
                           this.getMeasuredWidth(),this.getMeasuredHeight());
    }

    public final int getBarBackgroundColor()
    {
        return this.barBackgroundColor;
    }

    public final void setBarBackgroundColor(int value)
    {
        this.barBackgroundColor = value;
        // Only the paint changes, with no invalidate, so the new color appears on the next redraw.
        this.barBackgroundPaint.setColor(value);
    }

    public final float getProgressWidth()
    {
        return this.progressWidth;
    }

    public final void setProgressWidth(float value)
    {
        this.progressWidth = value;
        this.progressPaint.setStrokeWidth(value);
        this.onSizeChanged(this.getMeasuredWidth(), this.getMeasuredHeight(),
                           this.getMeasuredWidth(),this.getMeasuredHeight());
    }

    public final int getProgressColor()
    {
        return this.progressColor;
    }

    public final void setProgressColor(int value)
    {
        this.progressColor = value;
        this.progressPaint.setColor(value);
    }

    public final float getSecondaryProgressWidth()
    {
        return this.secondaryProgressWidth;
    }

    public final void setSecondaryProgressWidth(float value)
    {
        this.secondaryProgressWidth = value;
        this.secondaryProgressPaint.setStrokeWidth(value);
        this.onSizeChanged(this.getMeasuredWidth(), this.getMeasuredHeight(),
                           this.getMeasuredWidth(),this.getMeasuredHeight());
    }

    public final int getSecondaryProgressColor()
    {
        return this.secondaryProgressColor;
    }

    public final void setSecondaryProgressColor(int value)
    {
        this.secondaryProgressColor = value;
        this.secondaryProgressPaint.setColor(value);
    }

    public final int getMax()
    {
        return this.max;
    }

    @Keep public final void setMax(int value)
    {
        this.max = value;
        // Only a redraw is needed because the view's size does not depend on these values.
        invalidate();
    }

    public final int getProgress()
    {
        return this.progress;
    }

    @Keep public final void setProgress(int value)
    {
        this.progress = value;
        invalidate();
    }

    public final int getSecondaryProgress()
    {
        return this.secondaryProgress;
    }

    @Keep public final void setSecondaryProgress(int value)
    {
        this.secondaryProgress = value;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        float maxWidth = RangesKt.coerceAtLeast(this.progressWidth, this.secondaryProgressWidth);
        float maxWidth50 = RangesKt.coerceAtLeast(maxWidth, this.barBackgroundWidth);
        // Padding is half the widest of the three widths, so a round cap fits inside the view;
        // widths 8, 6 and 4 give padding 4 on every side.
        float padding = maxWidth50 / (float) 2;
        this.progressRect.left = padding;
        this.progressRect.right = (float) w - padding;
        this.progressRect.top = padding + (float) 0;
        this.progressRect.bottom = (float) h - padding;
        this.secondaryProgressRect.left = padding;
        this.secondaryProgressRect.right = (float) w - padding;
        this.secondaryProgressRect.top = padding + (float) 0;
        this.secondaryProgressRect.bottom = (float) h - padding;
        this.barBackgroundRect.left = padding;
        this.barBackgroundRect.right = (float) w - padding;
        this.barBackgroundRect.top = padding + (float) 0;
        this.barBackgroundRect.bottom = (float) h - padding;
        // The corner radius of the clip is half the thickest stroke, so the rounded corners match
        // the round caps; a thickest stroke of 8 gives radius 4.
        float maxStroke = Math.max(Math.max(this.progressPaint.getStrokeWidth(), this.secondaryProgressPaint.getStrokeWidth()),
                                   this.barBackgroundWidth);
        this.clipPath.reset();
        // A new RectF is allocated on each size change, whereas the other rectangles are reused.
        RectF bounds = new RectF();
        bounds.left = 0.0F;
        bounds.right = w;
        bounds.top = 0.0F;
        bounds.bottom = h;
        this.clipPath.addRoundRect(bounds, maxStroke / 2.0F, maxStroke / 2.0F, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        // The null check follows super.draw, so it guards only this class's drawing.
        if (canvas == null) return;
        // Saving before clipping and restoring at the end keeps the rounded clip from affecting
        // later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(this.clipPath);
        RectF rect = this.barBackgroundRect;
        // The track ends at x equal to the rectangle's width, the same value a full progress line
        // is capped at, so a full progress line covers the track exactly.
        canvas.drawLine(rect.left, rect.centerY(), rect.width(), rect.centerY(),
                        this.barBackgroundPaint);
        // Float division: a max of 0 yields Infinity or NaN, not an exception. For example, width
        // 200 with progress 30 of max 60 gives 100 before coerceAtMost.
        float progressRight = RangesKt.coerceAtMost(this.progressRect.width() * ((float) this.progress / this.max),
                                    this.progressRect.width());
        float secondaryProgressRight = RangesKt.coerceAtMost(
            this.secondaryProgressRect.width() * ((float) this.secondaryProgress / this.max),
            this.secondaryProgressRect.width());
        // Secondary progress is drawn before primary so the primary line overlays it; zero or
        // negative values draw nothing.
        if ((float) this.secondaryProgress > 0.0F)
        {
            rect = this.secondaryProgressRect;
            canvas.drawLine(rect.left, rect.centerY(), secondaryProgressRight,
                            this.secondaryProgressRect.centerY(), this.secondaryProgressPaint);
        }

        if (this.progress > 0)
        {
            rect = this.progressRect;
            canvas.drawLine(rect.left, rect.centerY(), progressRight, this.progressRect.centerY(),
                            this.progressPaint);
        }

        canvas.restore();
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // The animator may never have been set, so it is cancelled only when present.
        if (this.animator != null)
        {
            this.animator.cancel();
        }
    }
}
