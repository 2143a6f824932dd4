/*
 * Injects a fragment through Hilt when it attaches to a host, handing itself over as a
 * SubscriptionRoadmapFragment. Attach builds a fragment-bound context wrapper once and then calls
 * inject, which gets the ViewModelFragmentInjector component from a lazily created
 * FragmentComponentManager. getContext, onGetLayoutInflater and the view model factory all route
 * through that component, so views and view models created from this fragment resolve against it.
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

public abstract class ViewModelInjectedFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Stays null until the first attach and is then kept for the fragment's lifetime, so later
     * attaches must use the same activity.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    public boolean injected = false;

    public ViewModelInjectedFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);

    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field; the recheck under componentLock stops
        // racing threads from each building a manager.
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
        // Only reached when super.getContext() is non-null, so the wrapper is built around a live
        // host context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        // The flag stops a second injection when both onAttach overloads run. The unchecked cast
        // only works if the instance really is a SubscriptionRoadmapFragment; otherwise the
        // injector call throws ClassCastException.
        if (!injected) {
            injected = true;
            ((ViewModelFragmentInjector) generatedComponent()).injectViewModelFragment(UnsafeCasts.<SubscriptionRoadmapFragment>unsafeCast(this));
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
        // Fragment.onAttach(Context) dispatches to onAttach(Activity) when an activity hosts the
        // fragment. In that case injection already happened there, and the next two calls do
        // nothing.
        super.onAttach(context);

        ensureContext();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        // Wraps the inflater's context too, so inflated views see the fragment component and not
        // only the activity's.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }


    @SuppressWarnings("deprecation")
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);


        // On a first attach the wrapper is null and this passes. On a re-attach to a different
        // activity the kept wrapper no longer matches, so IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }


}
