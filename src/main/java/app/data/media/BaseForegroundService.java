/*
 * Gives a Service a lazily created Hilt component manager and uses it to inject the service's
 * members once, at the start of onCreate. generatedComponent delegates to the manager, and
 * injectService casts that component to ServiceInjector and passes this service in.
 */
package app.data.media;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class BaseForegroundService extends Service implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check stops two racing first calls from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public void injectService() {
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).injectService(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so members are set by the time a subclass's
        // onCreate continues past its super call.
        injectService();
        super.onCreate();
    }
}
