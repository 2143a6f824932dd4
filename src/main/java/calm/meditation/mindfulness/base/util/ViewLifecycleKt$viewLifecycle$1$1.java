package calm.meditation.mindfulness.base.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public final class ViewLifecycleKt$viewLifecycle$1$1 implements DefaultLifecycleObserver
{
    /**
     * The {@link Fragment} that's owning this object.
     */
    public final Fragment fragment;

    /**
     * The object that's containing this object.
     */
    public final ViewLifecycleKt$viewLifecycle$1 outer;

    /**
     * Constructor with fields
     *
     * @param fragment The {@link Fragment} that's owning this object.
     * @param outer The object that's containing this object.
     */
    public ViewLifecycleKt$viewLifecycle$1$1(Fragment fragment, ViewLifecycleKt$viewLifecycle$1 outer)
    {
        super();
        this.fragment = fragment;
        this.outer = outer;
    }

    /**
     * Clears the held value once the given view lifecycle is destroyed.
     */
    public static final void observeViewLifecycle(ViewLifecycleKt$viewLifecycle$1 delegate, LifecycleOwner owner)
    {
        // A fresh observer is added to each view lifecycle the fragment gets, and each one clears
        // the held owner when that view lifecycle is destroyed.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner)
            {
                ViewLifecycleKt$viewLifecycle$1.setOwner(delegate, null);
            }
        });
    }

    @Override
    public void onCreate(LifecycleOwner owner)
    {
        LiveData<LifecycleOwner> viewLifecycleOwnerLiveData = fragment.getViewLifecycleOwnerLiveData();
        final ViewLifecycleKt$viewLifecycle$1 delegate = outer;
        // The fragment is the LiveData owner, so every recreated view gets its own destroy hook,
        // and observing stops once the fragment itself is destroyed.
        viewLifecycleOwnerLiveData.observe(fragment, viewOwner -> observeViewLifecycle(delegate, viewOwner));
    }
}
