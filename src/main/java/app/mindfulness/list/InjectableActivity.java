/*
 * Base activity that hooks Hilt dependency injection into the activity lifecycle. The constructor
 * registers a context-available listener, and when the context appears, injectActivity fetches the
 * activity component through the lazily built component manager and injects this instance as a
 * MindfulnessActivity. Default view-model creation is also routed through Hilt's factory.
 */
package app.mindfulness.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import calm.meditation.mindfulness.ui.mindfulness.MindfulnessActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Declared volatile so the double-checked creation in getComponentManager publishes a fully
   * built manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards against injecting twice if the context listener fires more than once.
   */
  public boolean injected = false;

  public InjectableActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity receives its
    // context.
    setupInjectionListener();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final void setupInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  // Created lazily once, with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      // The flag is set before the inject call. unsafeCast treats this instance as a
      // MindfulnessActivity, which holds only when the concrete subclass is one.
      injected = true;
      ((ActivityInjector) generatedComponent()).inject(
          UnsafeCasts.<MindfulnessActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-provided view models are created through the component,
    // with the default factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
