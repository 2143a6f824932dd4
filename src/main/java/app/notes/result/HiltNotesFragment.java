/*
 * Base fragment that wires Hilt injection for NotesFragment. On attach it creates a context
 * wrapper bound to this fragment, then injects through the generated component cast to
 * NotesFragmentInjector. getContext() and the layout inflater hand out wrapped contexts, so
 * lookups made from them see the fragment's component. The component manager is created lazily
 * under double-checked locking, and injection runs at most once per instance.
 */
package app.notes.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import calm.meditation.mindfulness.ui.notes.NotesFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNotesFragment extends BaseFragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * The wrapper is created on first use and then kept for the life of the instance; the Activity
   * overload of onAttach compares against it on later attaches.
   */
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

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

  public final void attachContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is built from super.getContext() rather than this.getContext(), because the
      // override below would call back into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NotesFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<NotesFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null is returned whenever the host context is gone, both before attach and after detach.
    if (super.getContext() == null) {
      return null;
    }
    // The wrapper is also created lazily here, so a caller that asks for the context before
    // onAttach has run still gets the wrapped form once a host context exists.
    attachContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    attachContextWrapper();
    inject();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // On the first attach the wrapper is null and the check passes. On a later attach the
    // wrapper's activity must be the same activity that is attaching now, and a different one
    // throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each inflater request builds a fresh wrapper around the inflater super returns, so views
    // inflated through it resolve against this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  public HiltNotesFragment() {
    super();
  }

  public HiltNotesFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
