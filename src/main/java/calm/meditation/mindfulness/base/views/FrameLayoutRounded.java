package calm.meditation.mindfulness.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import resources.Dimens;

/**
 * A {@link FrameLayout} that clips its own drawing and its children to a rounded rectangle.
 */
public class FrameLayoutRounded extends FrameLayout
{
    public Path clipPath = new Path();

    public RectF bounds = new RectF();

    public FrameLayoutRounded(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.enableDrawing();
    }

    public final void enableDrawing()
    {
        // ViewGroups skip onDraw by default, so without this the clip in onDraw would never run.
        this.setWillNotDraw(false);
    }

    @Override public boolean drawChild(Canvas canvas, View child, long drawingTime)
    {
        boolean more;

        // Save state, constrain to rounded rect path, draw, restore
        canvas.save();
        // Each child is clipped on its own, so children's corners are cut as well as this view's.
        canvas.clipPath(this.clipPath);
        more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();

        return more;
    }

    @Override public void onDraw(Canvas canvas)
    {
        // Save state, constrain to rounded rect path, draw, restore
        canvas.save();
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        this.bounds.set(0f, 0f, (float) w, (float) h);

        // Add a rounded rect path
        this.clipPath.reset();
        // The radius is read from resources on every resize and comes back in whole pixels.
        final int radius = this.getResources()
                                .getDimensionPixelSize(Dimens.cornerRadius);

        this.clipPath.addRoundRect(this.bounds, radius, radius, Path.Direction.CW);
    }
}
