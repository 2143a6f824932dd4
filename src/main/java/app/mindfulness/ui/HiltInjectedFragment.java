/*
 * Base fragment that connects a Hilt fragment component to the fragment lifecycle. On attach it
 * wraps the host context once, then injects once. To inject, it casts the lazily built component
 * to FragmentInjector and passes itself as MainMindfulnessFragment, so the instance must actually
 * be one. The wrapped context is what getContext returns, and it also backs the layout inflater
 * and the default view model factory.
 */
package app.mindfulness.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set before the inject call, so a later onAttach through either overload skips injection; it
     * is never reset.
     */
    public boolean injected;

    public final Object lock;
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;

    public HiltInjectedFragment(int layoutId) {
        super(layoutId);
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked: the outer test skips locking once the manager exists, and the inner test
        // stops two threads that both saw null from building two.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initComponentContext() {
        // Built from the base context at first attach; later calls keep the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

    }

    public void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            Object manager = generatedComponent();
            ((FragmentInjector) manager).inject((MainMindfulnessFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public Context getContext() {
        Context context = super.getContext();
        // Returns null only before the first attach; once the wrapper exists it is returned even
        // when the base context is gone.
        if (context == null && this.componentContext == null) {
            return null;
        } else {
            initComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // The existing wrapper must belong to this same activity; a first attach, with no wrapper
        // yet, always passes.
        Preconditions.checkState((context == null || FragmentComponentManager.findActivity(context) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }
}
