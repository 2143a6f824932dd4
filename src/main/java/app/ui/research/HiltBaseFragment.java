/*
 * Sets up Hilt injection for ResearchDialogFragment. On attach it wraps the host context in a Hilt
 * context wrapper and injects the fragment once through the generated component. The component
 * manager is built lazily under a lock. getContext, the layout inflater and the default view-model
 * factory all go through Hilt, so views and view models resolve against this fragment's component.
 */
package app.ui.research;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends DialogFragment implements GeneratedComponentManager {

    // Hilt context wrapper around the fragment's context, created on first need.
    public ContextWrapper componentContext;

    /**
     * volatile so the unlocked null check in getComponentManager sees a fully built manager
     * created on another thread.
     */
    public volatile FragmentComponentManager componentManager;

    // Guards the lazy creation of componentManager.
    public final Object componentLock = new Object();

    // Boolean flag to indicate if fragment is injected.
    public boolean injected = false;

    /**
     * Double-checked: the second null check inside the lock stops two threads that both saw null
     * from building two managers.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Built once; later calls, including after a reattach, keep the first wrapper.
     */
    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * The flag keeps the two onAttach overloads and any reattach from injecting twice. The cast of
     * this means any subclass other than ResearchDialogFragment throws ClassCastException here.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ResearchFragmentInjector) generatedComponent())
                    .injectResearchDialogFragment((ResearchDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one; ViewModelLazy in ResearchDialogFragment
        // asks for this factory when the view model is first read.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated with the Hilt-wrapped context, so they can reach this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity, since ensureContext would otherwise keep that old wrapper.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }


}
