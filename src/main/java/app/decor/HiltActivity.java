/*
 * Base activity that wires up Hilt field injection. The constructor registers a listener that
 * injects once the activity's context is available, using a component manager created lazily on
 * first use. Injection casts the generated component to SleepActivityInjector and this activity to
 * MainSleepActivity, so a concrete subclass must be that type. The default ViewModel factory is
 * wrapped so Hilt can supply ViewModels.
 */
package app.decor;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import calm.meditation.mindfulness.recommends.MainSleepActivity;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public final Object componentManagerLock = new Object();
    /**
     * volatile, together with componentManagerLock, gives the double-checked lazy creation in
     * getComponentManager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Set before injecting, so any repeated call to inject does nothing.
     */
    public boolean injected = false;
    public HiltActivity(){
        // Registering in the constructor puts the listener in place before the context becomes
        // available during creation.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final void registerContextListener(){
        addOnContextAvailableListener(new OnContextAvailableListener(){

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        if(!injected) {
            injected = true;
            ((SleepActivityInjector)generatedComponent()).injectSleepActivity(((MainSleepActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
