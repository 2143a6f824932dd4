/*
 * Base activity that builds a Hilt activity component lazily and injects the concrete MainActivity
 * through it. The constructor registers a listener so that injection runs once the activity's
 * context becomes available. The component manager is created on first use under a double-checked
 * lock. The default ViewModel factory is routed through Hilt's activity factory.
 */
package app.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import calm.meditation.mindfulness.ui.main.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile is required so the double-checked null test in getComponentManager sees a fully
     * built manager from any thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        registerContextListener();
    }

    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void inject() {
        // The flag makes injection run only once, even if the listener fires again.
        if (!injected) {
            injected = true;
            // Both casts assume the component implements MainActivityInjector and the runtime
            // class is MainActivity; otherwise a ClassCastException is thrown.
            MainActivityInjector injector = (MainActivityInjector)generatedComponent();
            injector.inject((MainActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed as the fallback Hilt wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
