/*
 * A base fragment that lazily builds a Hilt FragmentComponentManager, wraps its context and layout
 * inflater with the component's context, and injects its own fields once when attached. On attach,
 * the superclass attaches first, then the context wrapper is built from the now-available base
 * context, then inject obtains the generated component and passes this fragment to its
 * Injectable.inject. getContext, onGetLayoutInflater and the default ViewModel factory all go
 * through the component manager or the wrapper.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.main.TransitionFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInjectFragment extends TransitionFragment implements GeneratedComponentManager {
    // Lazily created manager of this fragment's component.
    public volatile FragmentComponentManager component;

    // Guards the lazy creation of the component manager.
    public final Object componentLock = new Object();

    // Used to indicate whether the Fragment has been injected.
    public boolean injected = false;

    /**
     * Created on the first attach or getContext call and then reused; it stays null while the base
     * context is null.
     */
    @Nullable
    public ContextWrapper contextWrapper;

    public BaseInjectFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returns the wrapper rather than the base context, so callers resolve through the component's
     * context.
     */
    @Override
    public Context getContext() {
        // Before attach or after detach there is nothing to wrap, so null is returned.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Creates the wrapper only once; a later call keeps the first wrapper even if the base context
     * has changed.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Creates and returns the {@link FragmentComponentManager}
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from creating two managers.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    /**
     * Kept separate from componentManager so a subclass can supply its own manager; it runs at
     * most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Call to perform field injection into this Fragment.
     */
    public void inject() {
        // The flag makes inject idempotent; both onAttach overloads call it, and only the first
        // call performs the injection.
        if (!injected) {
            injected = true;
            Injectable injectable = (Injectable) generatedComponent();
            // The generated component is cast to Injectable, and this fragment is handed to it as
            // a MainMusicFragment, the type Injectable.inject takes.
            injectable.inject((MainMusicFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Wraps the inflater so that inflated views see the component's context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater from the superclass is wrapped in a new inflater whose context is the
        // component wrapper, so views inflated from it resolve against the component.
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so ViewModels are created
        // through the component while the superclass factory stays as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first so that super.getContext() is non-null when
        // initContextWrapper builds the wrapper.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // After the first attach, the wrapper's activity must be the activity now attaching;
        // reattaching to a different activity fails this check with an IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");

        initContextWrapper();
        inject();
    }
}
