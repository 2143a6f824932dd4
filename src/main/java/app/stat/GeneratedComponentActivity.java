/*
 * Base activity that injects StatActivity's dependencies through Hilt. The constructor registers a
 * context-available listener, and that listener calls inject(). inject() takes the activity
 * component, created lazily once by getComponentManager. It then calls injectStatActivity on it.
 * The injected flag limits injection to one run. The default ViewModel factory is swapped for
 * Hilt's activity factory.
 */
package app.stat;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import calm.meditation.mindfulness.ui.stat.StatActivity;

public abstract class GeneratedComponentActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public GeneratedComponentActivity() {
        // Registering here, before any context exists, ensures injection runs as soon as the
        // activity gets its context.
        addInjectionListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final void addInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                GeneratedComponentActivity.this.inject();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void inject() {
        // Setting the flag before injecting makes any later call a no-op.
        if (!this.injected) {
            this.injected = true;
            ((StatActivityInjector) generatedComponent()).injectStatActivity((StatActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt-provided ViewModels and falls back to the superclass default
        // factory for the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
