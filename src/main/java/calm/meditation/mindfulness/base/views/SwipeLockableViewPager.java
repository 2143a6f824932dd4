/*
 * A ViewPager that ignores swipe gestures unless swipePagingEnabled is true. When the flag is
 * false, both touch hooks return false without calling the superclass, so dragging never moves
 * pages. Only these two hooks are overridden, so paging through the ViewPager's own methods is not
 * blocked by the flag.
 */
package calm.meditation.mindfulness.base.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeLockableViewPager extends ViewPager
{
    /**
     * Defaults to false, so a new pager starts locked until setSwipePagingEnabled(true) is called.
     */
    public boolean swipePagingEnabled;

    public SwipeLockableViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public final void setSwipePagingEnabled(boolean enabled)
    {
        this.swipePagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        boolean intercepted;
        if (this.swipePagingEnabled)
        {
            intercepted = super.onInterceptTouchEvent(event);
        }
        else
        {
            // Not intercepting leaves the gesture to the child views.
            intercepted = false;
        }

        return intercepted;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean handled;
        if (this.swipePagingEnabled)
        {
            handled = super.onTouchEvent(event);
        }
        else
        {
            // Reporting the event as unhandled lets it pass back up to the parent.
            handled = false;
        }

        return handled;
    }
}
