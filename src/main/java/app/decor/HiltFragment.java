/*
 * Base fragment that wires up Hilt field injection and hands out a Hilt-aware context. On attach
 * it wraps the host context once and injects through the generated component, cast to
 * RecommendsFragmentInjector, with this fragment cast to MainRecommendsFragment, so a concrete
 * subclass must be that type. getContext and the layout inflater both supply the wrapped context.
 * The component manager is created lazily under a lock.
 */
package app.decor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import calm.meditation.mindfulness.recommends.MainRecommendsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created on the first attach, or on the first getContext call while a host context exists,
     * and kept after that.
     */
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    /**
     * volatile plus componentManagerLock gives double-checked lazy creation.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Both onAttach overloads call inject, and the framework's onAttach(Context) also calls
     * onAttach(Activity) when hosted by an activity. This flag turns the second call into a no-op.
     */
    public boolean injected = false;
    public HiltFragment() {
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((RecommendsFragmentInjector)generatedComponent()).injectRecommendsFragment(((MainRecommendsFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if an existing wrapper belongs to a different activity,
        // because the wrapper built for the first host is never rebuilt.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the same Hilt-aware wrapped context that
        // getContext returns.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
