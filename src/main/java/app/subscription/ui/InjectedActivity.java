/*
 * Adds Hilt field injection to an AppCompatActivity. The constructor registers a context listener,
 * so inject runs once the activity first gets a context. inject takes the component from a lazily
 * built ActivityComponentManager and hands it this activity as a SubscriptionActivity. The
 * injected flag turns later calls into no-ops. The view model factory is wrapped so that Hilt view
 * models resolve through the same component.
 */
package app.subscription.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Lock used only by getComponentManager to build componentManager at most once.
     */
    public final Object componentLock = new Object();

    public volatile ActivityComponentManager componentManager;


    public boolean injected = false;

    public InjectedActivity() {
        registerContextListener();
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();

    }

    /**
     * Must be registered before the context becomes available, which is why the constructor calls
     * it; a listener added too late would never trigger injection.
     */
    public final void registerContextListener() {

        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {

        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check under the lock stops two racing threads from each creating one.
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
        // The unchecked cast only works when the concrete instance is a SubscriptionActivity; any
        // other subclass fails with a ClassCastException when the injector is called.
        if (!injected) {
            injected = true;
            ((SubscriptionActivityInjector) generatedComponent()).injectSubscriptionActivity(UnsafeCasts.<SubscriptionActivity>unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback and layers Hilt's activity-level factory
        // over it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
