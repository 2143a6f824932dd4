/*
 * Injects a fragment through Hilt when it attaches to a host. On attach it builds, once, a context
 * wrapper bound to this fragment, then calls inject. inject gives this fragment, as a
 * SubscriptionFragment, to the FragmentInjector component from a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater both return wrapped contexts, so
 * lookups made through them reach the fragment's component.
 */
package app.subscription.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Built on the first attach and never cleared, so it stays bound to the first host activity;
     * onAttach(Activity) depends on that.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    public boolean injected = false;

    public InjectedFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);

    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile read plus a recheck under componentLock keeps createComponentManager to one
        // call, even when threads race.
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

    public final void ensureContext() {
        // Callers reach this only when super.getContext() is non-null, that is, during or after
        // onAttach, so the wrapper wraps a live host context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        // The flag makes repeated attaches and the two onAttach overloads inject only once. The
        // unchecked cast requires the instance to be a SubscriptionFragment.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<SubscriptionFragment>unsafeCast(this));
        }

    }

    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }

        ensureContext();
        return contextWrapper;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Fragment.onAttach(Context) calls the deprecated onAttach(Activity) when the host has an
        // activity. That overload therefore usually does the check and the injection first, and
        // the two calls below become no-ops.
        super.onAttach(context);

        ensureContext();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        // Views inflated here get a fragment-bound context, so they can also reach the fragment
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }


    @SuppressWarnings("deprecation")
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);


        // Passes on the first attach because the wrapper is still null. On a later attach the old
        // wrapper is reused, so it must point at the same activity; otherwise
        // IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }


}
