/*
 * Sets up Hilt dependency injection for the feelings activity. The constructor registers a
 * context-available listener, and when it fires, hiltInternalInject fetches the lazily created
 * component and injects the activity once. The component manager is built on first use under a
 * lock, and the default ViewModel factory is wrapped so Hilt can supply view models.
 */
package feelings.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import calm.meditation.mindfulness.feelings.FeelingsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link FeelingsActivity} that sets up its Hilt component and injection.
 */
public abstract class FeelingsActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {

	public volatile ActivityComponentManager componentManager;
	public final Object lock = new Object();
	public boolean injected = false;

	public FeelingsActivityBase() {
		// Registering in the constructor puts the listener in place before the activity's context
		// becomes available.
		registerInjectionListener();
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	public final void registerInjectionListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				FeelingsActivityBase.this.hiltInternalInject();
			}
		});
	}

	public final ActivityComponentManager componentManager() {
		// Double-checked locking: the volatile field lets the unlocked read see a fully built
		// manager, and the second check inside the lock stops two threads from each creating one.
		if (componentManager == null) {
			synchronized (lock) {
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

	public void hiltInternalInject() {
		// The flag makes a repeated context-available callback skip injection.
		if (!injected) {
			injected = true;
			((FeelingsActivityInjector) generatedComponent()).injectActivity((FeelingsActivity) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
