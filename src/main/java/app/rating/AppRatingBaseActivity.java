/*
 * Base activity that injects an AppRatingActivity's dependencies from a Hilt-generated component.
 * The constructor registers a context-available listener, so injection runs when the activity's
 * context is delivered. The component manager is created lazily with double-checked locking on
 * componentLock. A flag makes injection happen once, and view models come from Hilt's activity
 * factory, which wraps the default one.
 */
package app.rating;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AppRatingBaseActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager {

    /**
     * Volatile so a manager published inside the lock is fully visible to threads that skip the
     * lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first injectOnce call and never reset, so later calls do nothing.
     */
    public boolean injected;

    /** Injects once the context becomes available. */
    public final void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(
                    Context context) {
                AppRatingBaseActivity.this.injectOnce();
            }
        });
    }

    public AppRatingBaseActivity() {
        // Registered during construction, so injection is hooked up before any lifecycle callback
        // can deliver the context.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Gets the {@link ActivityComponentManager} that manages the generated component for this class,
     * creating it on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked under the lock so racing threads still create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@link ActivityComponentManager}.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /** Injects the activity's dependencies, only on the first call. */
    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a call that re-enters during injection does
            // nothing.
            injected = true;
            ((AppRatingInjector) generatedComponent())
                .inject(UnsafeCasts.unsafeCast(this));
            }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory supplied by the superclass.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
