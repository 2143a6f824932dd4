/*
 * Base activity that wires Hilt injection for NotesActivity through an ActivityComponentManager.
 * The constructor registers a context-available listener, and when the context arrives inject()
 * casts the generated component to NotesActivityInjector and injects this object as a
 * NotesActivity. Because of that cast, the concrete subclass must be a NotesActivity. The
 * component manager is created lazily under double-checked locking, and the default ViewModel
 * factory is wrapped so that Hilt view models can be resolved.
 */
package app.notes.result;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import calm.meditation.mindfulness.ui.notes.NotesActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNotesActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager {
  /**
   * Being volatile lets the unlocked first check in getComponentManager see a manager that another
   * thread has fully assigned.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  // Injects the activity as soon as a context becomes available.
  public final void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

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

  public void inject() {
    // The flag makes injection happen at most once per instance, even if the context-available
    // callback fires again.
    if (!injected) {
      injected = true;
      ((NotesActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<NotesActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public HiltNotesActivity() {
    super();
    registerInjector();
  }
}
