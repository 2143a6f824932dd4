/*
 * Base fragment that gets a dependency-injection component from Hilt's fragment component manager
 * and injects itself when attached. The component manager is created lazily under a lock. Its
 * generated component is cast to FragmentInjector and asked to inject this fragment, cast to
 * MainFavouriteFragment. The host context is wrapped once, and getContext and the layout inflater
 * hand out that wrapper instead of the bare host context.
 */
package app.settings.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.main.TransitionFragment;

import calm.meditation.mindfulness.ui.stat.favourite.MainFavouriteFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment extends TransitionFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Set before injection runs and never cleared, so each instance is injected at most once, even
     * across repeated attaches.
     */
    public boolean injected;
    public final Object componentLock;
    /**
     * volatile so that the unlocked first check in getComponentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public InjectableFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }
    
    public InjectableFragment(final int n) {
        super(n);
        this.componentLock = new Object();
        this.injected = false;
    }
    
    public final void ensureContextWrapper() {
        // Built from the first non-null host context and then reused. Nothing here resets it on
        // detach.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The outer test skips the lock once the manager exists. The inner
        // test stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt's fragment factory, which wraps it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            final FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            fragmentInjector.injectFragment((MainFavouriteFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper outlives detach. A later attach of this instance to a different activity
        // therefore fails here, while the first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Both onAttach overloads call inject, and the injected flag turns any second call into a
        // no-op.
        this.inject();
    }
    
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        // Views inflated for this fragment also get the wrapped context rather than the host's
        // own.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
