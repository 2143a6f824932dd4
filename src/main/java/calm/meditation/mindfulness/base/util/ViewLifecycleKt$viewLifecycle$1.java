package calm.meditation.mindfulness.base.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

public final class ViewLifecycleKt$viewLifecycle$1 implements LifecycleObserver
{
    /**
     * The {@link Fragment} that's owning this object.
     */
    public final Fragment fragment;

    /**
     * Held value; set back to null each time the fragment's view lifecycle is destroyed.
     */
    public Object owner;

    /**
     * Constructor with fields
     *
     * @param fragment The {@link Fragment} that's owning this object.
     */
    public ViewLifecycleKt$viewLifecycle$1(Fragment fragment)
    {
        super();
        this.fragment = fragment;
        // View tracking starts once the fragment's own lifecycle reaches CREATED.
        fragment.getLifecycle().addObserver(new ViewLifecycleKt$viewLifecycle$1$1(fragment, this));
    }

    public static final void setOwner(ViewLifecycleKt$viewLifecycle$1 delegate, Object owner)
    {
        delegate.owner = owner;
    }
}
