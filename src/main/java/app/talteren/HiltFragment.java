/*
 * Base fragment that wires up Hilt. On attach it wraps the host context in a component-aware
 * wrapper and injects once: the generated component is cast to Injector and given this fragment.
 * The component manager is created lazily under a lock. While a host context exists, getContext
 * returns the cached wrapper. Each inflater is built on a new wrapper, and view models use Hilt's
 * factory over the default one.
 */
package app.talteren;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile for the double-checked creation below. Without it, another thread could see a
     * manager that is not yet fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Once the field is set, reads skip the lock. The second check under the lock keeps two racing
     * threads from creating separate managers.
     */
    public final FragmentComponentManager componentManager() {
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

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built from super.getContext, because the overridden getContext calls this method and
            // would otherwise recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        // Both onAttach overloads reach this method, and the flag keeps injection to a single run
        // per instance.
        if (!injected) {
            injected = true;
            ((Injector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper per inflater lets inflated views look up bindings from this fragment's
        // component.
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this);
        return LayoutInflater.from(wrapper);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper1 = contextWrapper;
        // Reattaching to a different activity fails here, because the cached wrapper would still
        // point at the first one.
        Preconditions.checkState(contextWrapper1 == null
                || FragmentComponentManager.findActivity(contextWrapper1) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
