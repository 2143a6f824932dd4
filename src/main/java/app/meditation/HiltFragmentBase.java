/*
 * Base fragment that connects a Hilt-generated component to a fragment. On attach it wraps the
 * host context once and then injects dependencies a single time through MeditationInjector. The
 * component manager is created lazily with double-checked locking on componentLock. getContext and
 * the layout inflater both hand out wrapped contexts, so lookups made through them see the
 * component. The view model factory is swapped for Hilt's fragment factory, which wraps the
 * default one.
 */
package app.meditation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Built on the first attach and never cleared here; the Activity overload of onAttach checks a
     * later attach against it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guards injectOnce so repeated attach callbacks inject only once.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    /**
     * Volatile so a manager published inside the lock is fully visible to threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returns the generated component for this fragment.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Gets the {@link FragmentComponentManager} that manages the generated
     * component for this class, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked under the lock so two threads that both passed the first check still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the {@link FragmentComponentManager}. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is required because this class's getContext calls back into this
            // method, which would recurse without end.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /** Injects the fragment's dependencies, only on the first call. */
    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a call that re-enters during injection does
            // nothing.
            injected = true;
            ((MeditationInjector) generatedComponent())
                .inject(UnsafeCasts.unsafeCast(this));
            }
    }

    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        // The wrapper is created lazily here too, so getContext works even if it runs before
        // onAttach's own setup.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory supplied by the superclass.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper around the inflater, separate from contextWrapper.
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper that already exists must belong to the same activity; a different activity
        // means the fragment was re-attached after being retained, and the check fails.
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        // The wrapper is set up before injection, so injected code sees the wrapped context.
        initContextWrapper();
        injectOnce();
    }
}
